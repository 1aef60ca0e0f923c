/*
 * Lists time-off options, reusing the speed-speech row layout and bean. Here the speed field holds
 * a count of minutes, which is shown with a 分钟后 suffix.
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

class TimeOffAdapter : BaseQuickAdapter<SpeedSpeechBean, BaseViewHolder> {

    constructor(mData: MutableList<SpeedSpeechBean>):super(R.layout.layout_speed_speech_item,mData)
    override fun convert(holder: BaseViewHolder, item: SpeedSpeechBean) {
        // The exact string "0" is the off option and shows 不开启 instead of a duration, while "30"
        // shows "30分钟后". The comparison is on the string, so "00" would not match.
        if (item.speed == "0"){
            holder.setText(R.id.tv_content,"不开启")
        }else{
            holder.setText(R.id.tv_content,item.speed + "分钟后")
        }

        // The highlight logic mirrors SpeedSpeechAdapter, and it must reset both views because
        // rows are recycled.
        if (item.isChoose){
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#F86F4D"))
            holder.getView<ImageView>(R.id.img_state).visibility= View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#222222"))
            holder.getView<ImageView>(R.id.img_state).visibility= View.GONE
        }

    }

}
