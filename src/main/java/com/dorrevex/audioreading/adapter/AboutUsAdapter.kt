/*
 * Binds a list of NovelContactBean into rows of layout_about_us_item, each row showing only the
 * contact name; the base adapter inflates a row and calls convert once for each bound position.
 */
package com.dorrevex.audioreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelContactBean
import com.dorrevex.audioreading.R

class AboutUsAdapter(mDate:MutableList<NovelContactBean>): BaseQuickAdapter<NovelContactBean, BaseViewHolder>(
    R.layout.layout_about_us_item,mDate){
    override fun convert(holder: BaseViewHolder, item: NovelContactBean) {
        holder.setText(R.id.tv_content,item.novelContactName)
    }
}
