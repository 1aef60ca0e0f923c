/*
 * Shows home feature tiles as images: a tile whose novelFunctionType is -1 gets the bundled
 * bookshelf icon, and every other tile loads novelFunctionImage through Glide.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelFunctionBean
import com.dorrevex.audioreading.R

class HomeFunctionAdapter(mData:MutableList<NovelFunctionBean>?):BaseQuickAdapter<NovelFunctionBean,BaseViewHolder>(R.layout.layout_home_list_item,mData) {
    override fun convert(holder: BaseViewHolder, item: NovelFunctionBean) {
        // The type picks only the image source; both branches write the same ImageView, so a
        // recycled tile always gets a fresh image.
        if(item.novelFunctionType == -1){
            Glide.with(context).load(R.drawable.my_bookshelf_ic).into(holder.getView<ImageView>(R.id.img))
        }else
            Glide.with(context).load(item.novelFunctionImage).into(holder.getView<ImageView>(R.id.img))
    }
}
