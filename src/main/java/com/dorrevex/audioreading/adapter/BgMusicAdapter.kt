/*
 * Lists background-music choices as one text row each and shows the chosen entry, taken from its
 * isChoose flag, with a highlight colour and a visible state icon.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelMuzakBean
import com.dorrevex.audioreading.R

class BgMusicAdapter(mData:MutableList<NovelMuzakBean>): BaseQuickAdapter<NovelMuzakBean,BaseViewHolder>(
    R.layout.layout_bg_music_item,mData) {
    override fun convert(holder: BaseViewHolder, item: NovelMuzakBean) {
        // An entry whose music address is the string "-1" shows a fixed label instead of its own
        // name.
        if(item.novelMuzakMusicAddress.equals("-1")) {
            holder.setText(R.id.tv_content,"不开启")
        }else{
            holder.setText(R.id.tv_content, item.novelMuzakName)
        }
        // Comparing with true treats any other value as unselected, and each branch resets both
        // the text colour and the icon for recycled holders.
        if( item.isChoose == true){
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#F86F4D"))
            holder.getView<ImageView>(R.id.img_state).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#222222"))
            holder.getView<ImageView>(R.id.img_state).visibility = View.GONE
        }
    }
}
