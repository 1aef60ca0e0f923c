/*
 * Renders shortcut entries, with each NovelShortcutBean's icon loaded by Glide and its name set as
 * the label.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelShortcutBean
import com.dorrevex.audioreading.R

class WebReadAdapter: BaseQuickAdapter< NovelShortcutBean, BaseViewHolder> {
    constructor(mDate: MutableList<NovelShortcutBean>):super(R.layout.layout_web_read_item,mDate)

    override fun convert(holder: BaseViewHolder, item: NovelShortcutBean) {
        // Unlike the extension adapters, this load applies no crop or rounding, so the icon keeps
        // its source shape.
        Glide.with(context)
            .load(item.novelShortcutIcon)
            .into(holder.getView<ImageView>(R.id.img_logo))
        holder.setText(R.id.tv_name,item.novelShortcutName)
    }

}
