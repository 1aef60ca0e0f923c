/*
 * Shows reading-history entries as text with a checked or unchecked mark. The full bind sets both,
 * and the payload overload redraws only the mark, so a selection toggle can refresh rows without
 * rebinding the text.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.ReadingHistoryBean

class ReadHistoryAdapter(data: MutableList<ReadingHistoryBean>) : BaseQuickAdapter<ReadingHistoryBean, BaseViewHolder>(R.layout.layout_copy_and_read_item, data) {
    val ITEM_0_PAYLOAD = 901

    override fun convert(baseViewHolder: BaseViewHolder, item: ReadingHistoryBean) {
        baseViewHolder.setText(R.id.tv_name, item.txt)
        // The mark uses the same checked and unchecked drawables as the payment list, and each
        // branch sets an image so recycled rows never keep a stale state.
        if (item.isChecked) {
            baseViewHolder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_checked_ic)
        } else {
            baseViewHolder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_unchecked_ic)
        }

    }

    override fun convert(holder: BaseViewHolder, item: ReadingHistoryBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (item.isChecked) {
            holder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_checked_ic)
        } else {
            holder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_unchecked_ic)
        }
    }
}
