/*
 * Fills each layout_anchor_item row with an anchor's portrait and name, and marks the rows whose
 * isChoose flag is set. The adapter only reads that flag, so code that changes it must notify the
 * adapter for convert to run again.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelAnchorListBean
import com.dorrevex.audioreading.R

class AnchorAdapter(mDate:MutableList<NovelAnchorListBean.NovelAnchorBean>): BaseQuickAdapter<NovelAnchorListBean.NovelAnchorBean, BaseViewHolder>(
    R.layout.layout_anchor_item,mDate){
    override fun convert(holder: BaseViewHolder, item: NovelAnchorListBean.NovelAnchorBean) {
        Glide.with(context).load(item.novelAnchorHeadPortrait).into(holder.getView<ImageView>(R.id.img_header))
        holder.setText(R.id.tv_name,item.novelAnchorName)
        // Both branches set the background and the tick icon because a recycled holder keeps the
        // look of the row it last showed; leaving out either branch would carry a stale highlight
        // over.
        if(item.isChoose){
            holder.getView<FrameLayout>(R.id.layout_bg).setBackgroundColor(Color.parseColor("#FFF7F5"))
            holder.getView<ImageView>(R.id.img_choose).visibility = View.VISIBLE
        }else{
            holder.getView<FrameLayout>(R.id.layout_bg).setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.getView<ImageView>(R.id.img_choose).visibility = View.GONE
        }
    }
}
