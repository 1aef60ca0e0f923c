package com.dorrevex.audioreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R

/**
 * One fixed feedback row per entry; the row layout has nothing to fill.
 */
class MyFeedBackAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_my_feedback_item, mData) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
