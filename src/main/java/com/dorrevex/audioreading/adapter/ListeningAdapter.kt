/*
 * Binds one playlist row per DBBookBean: chapter name, a played-percentage label, a play/pause
 * state icon and an optional selection checkbox. The full convert sets every view on each bind,
 * while the payload overload redraws only the checkbox image, so a selection change refreshed with
 * a payload leaves the other views untouched. Callers change showChoose, choose or isPlaying on
 * the list items before asking for a refresh.
 */
package com.dorrevex.audioreading.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.db.DBBookBean

/**
 * 描述: 播放列表
 */
public class ListeningAdapter(  mDate : MutableList<DBBookBean>) : BaseQuickAdapter<DBBookBean, BaseViewHolder>(R.layout.layout_listening_list_item, mDate ){

    val ITEM_0_PAYLOAD = 901

    override fun convert(holder: BaseViewHolder , item: DBBookBean ) {
        holder.setText(R.id.tv_name, item.novelBookshelfCatalogueName)
        // totalProgress is a percentage string: "100" reads as finished, "45" becomes 已播45%, and
        // null falls back to 已播0%.
        if (item.totalProgress != null) {
            if (item.totalProgress == "100") {
                holder.setText(R.id.tv_progress, "已播完")
            } else {
                holder.setText(R.id.tv_progress, "已播${item.totalProgress}%")
            }
        } else {
            holder.setText(R.id.tv_progress, "已播0%")
        }
        if (item.isPlaying) {
            holder.getView<ImageView>(R.id.img_state).setImageResource(R.drawable.history_pause_ic)
        } else {
            holder.getView<ImageView>(R.id.img_state).setImageResource(R.drawable.listen_pay_ic)
        }

        // Visibility and image are set separately, so a hidden checkbox already carries the right
        // image when it is shown again.
        if(item.showChoose){
            holder.getView<ImageView>(R.id.img_choose_state).setVisibility(View.VISIBLE)
        }else{
            holder.getView<ImageView>(R.id.img_choose_state).setVisibility(View.GONE)
        }
        if(item.choose){
            holder.getView<ImageView>(R.id.img_choose_state).setImageResource(R.drawable.book_selected_ic)
        }else{
            holder.getView<ImageView>(R.id.img_choose_state).setImageResource(R.drawable.book_unselected_ic)
        }

    }

    override fun convert(holder: BaseViewHolder, item: DBBookBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if(item.choose){
            holder.getView<ImageView>(R.id.img_choose_state).setImageResource(R.drawable.book_selected_ic)
        }else{
            holder.getView<ImageView>(R.id.img_choose_state).setImageResource(R.drawable.book_unselected_ic)
        }
    }


}
