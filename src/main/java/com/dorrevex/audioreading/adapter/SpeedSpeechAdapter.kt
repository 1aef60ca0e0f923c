/*
 * Lists playback speed choices, each shown as its speed with a 倍数 suffix. The chosen entry is
 * marked with an accent text color and a visible state image.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.SpeedSpeechBean

class SpeedSpeechAdapter : BaseQuickAdapter<SpeedSpeechBean, BaseViewHolder>{
    constructor(mData: MutableList<SpeedSpeechBean>):super(R.layout.layout_speed_speech_item,mData)
    override fun convert(holder: BaseViewHolder, item: SpeedSpeechBean) {
        holder.setText(R.id.tv_content,item.speed + "倍数")
        // Both branches set the color and the visibility because rows are recycled. The selected
        // look is read only from isChoose, so a selection change shows only after the flags are
        // updated and the adapter is refreshed.
        if (item.isChoose){
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#F86F4D"))
            holder.getView<ImageView>(R.id.img_state).visibility= View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#222222"))
            holder.getView<ImageView>(R.id.img_state).visibility= View.GONE
        }

    }
}
