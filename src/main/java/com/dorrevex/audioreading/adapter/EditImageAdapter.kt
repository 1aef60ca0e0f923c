/*
 * Shows picked photos as thumbnails, framing the photo at the selected position with one outline
 * drawable and every other photo with the plain one.
 */
package com.dorrevex.audioreading.adapter

import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.dorrevex.audioreading.R

class EditImageAdapter(mDate:MutableList<Photo>): BaseQuickAdapter<Photo, BaseViewHolder>(
    R.layout.layout_edit_image_item,mDate){
    var pos:Int = 0
    /**
     * checkedPos reads and writes pos directly; setting it does not redraw anything, so the caller
     * must notify the old and new positions for the frames to move.
     */
    var checkedPos: Int
        get() = pos
        set(mpos) { pos = mpos }
    var isCheckes  = BooleanArray(data.size)
    override fun convert(holder: BaseViewHolder, item: Photo) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.img))
        if(pos==holder.layoutPosition){
            holder.getView<FrameLayout>(R.id.layout_content).setBackgroundResource(R.drawable.layout_f8644d_line_shape)
        }else{
            holder.getView<FrameLayout>(R.id.layout_content).setBackgroundResource(R.drawable.layout_000000_line_shape)
        }
    }
}
