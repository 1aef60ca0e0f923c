package com.dorrevex.audioreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R

/**
 * One tag per string, laid out in wrapping lines by AutoLineFeedLayoutManager.
 */
class AutoLineAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_auto_line_item, mData) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
