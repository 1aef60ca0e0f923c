/*
 * Displays a list of image strings, each handed to Glide as the load model and shown in the
 * photo_view of a layout_image_read_item row.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R

class ImageReadAdapter(mData:MutableList<String>):BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_image_read_item,mData){
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.photo_view))
    }
}
