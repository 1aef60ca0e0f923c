/*
 * Shows stored books from the local database as history rows. The audio address is shown as the
 * URL line, and the title is the text of the first timestamped content entry parsed from the
 * item's JSON array.
 */
package com.dorrevex.audioreading.adapter

import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.db.DBBookBean

class WebHistoryAdapter : BaseQuickAdapter<DBBookBean, BaseViewHolder>{
    constructor(mDate: MutableList<DBBookBean>):super(R.layout.layout_web_history_item,mDate)

    override fun convert(holder: BaseViewHolder, item: DBBookBean) {
        holder.setText(R.id.tv_url,item.novelBookshelfCatalogueAudioAddress)
        // fastjson parses the stored JSON string into timestamp content beans on every bind, so
        // the parsing repeats each time a row scrolls into view.
        val list = JSONArray.parseArray(
                item.timestampContentArray,
                NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean::class.java
            )
        // The title is the first entry's text. An empty array clears the title.
        if (list.size != 0) {
            holder. setText(R.id.tv_title,list[0].text)
        } else {
            holder.setText(R.id.tv_title, "")
        }
    }

}
