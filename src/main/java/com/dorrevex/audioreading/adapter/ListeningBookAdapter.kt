/*
 * Shows the text segments of a synthesized-speech book as a list, highlighting each segment whose
 * isChoose flag is set and sizing text from the user's stored font setting. The full bind sets
 * text, colour and size, while the payload overload only recolours, so moving the highlight with a
 * payload keeps text and size as they are.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.model.UserModel
import com.dorrevex.audioreading.R

/**
 * 描述: 倾听详情
 */
public class ListeningBookAdapter(  mDate : MutableList<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean>) : BaseQuickAdapter<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean, BaseViewHolder>(R.layout.layout_listening_book_item, mDate ){

    val ITEM_0_PAYLOAD = 901

    override fun convert(holder: BaseViewHolder , item: NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean ) {
        holder.setText(R.id.tv_content, item.text)

        // Both branches set a colour because rows are recycled; without the else branch a reused
        // row would stay highlighted.
        if (item.isChoose) {
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#F86F4D"))
        } else {
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#222222"))
        }

        // fontSize "" and "1" give 15sp, "2" gives 18sp and "3" gives 22sp; any other value sets
        // no size, so the row keeps whatever size it had before.
        if(UserModel.getInstance().fontSize == ""){
            holder.getView<TextView>(R.id.tv_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }else if(UserModel.getInstance().fontSize == "1"){
            holder.getView<TextView>(R.id.tv_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }else if(UserModel.getInstance().fontSize == "2"){
            holder.getView<TextView>(R.id.tv_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }else if(UserModel.getInstance().fontSize == "3"){
            holder.getView<TextView>(R.id.tv_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        }
    }


    override fun convert(holder: BaseViewHolder, item: NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (item.isChoose){
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#F86F4D"))
        } else  {
            holder.getView<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#222222"))
        }
    }


}
