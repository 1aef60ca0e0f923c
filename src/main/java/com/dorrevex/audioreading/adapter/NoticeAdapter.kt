/*
 * Binds message rows: Glide loads the icon from item.ico into img_logo, and title and content are
 * set as plain text.
 */
package com.dorrevex.audioreading.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.MyNoticeBean

/**
 * 描述: 我的消息
 */
class NoticeAdapter( mDate : MutableList<MyNoticeBean>):
    BaseQuickAdapter<MyNoticeBean, BaseViewHolder>(R.layout.layout_notice_item, mDate ){
    override fun convert(holder: BaseViewHolder, item: MyNoticeBean) {
        Glide.with(context).load(item.ico).into(holder.getView<ImageView>(R.id.img_logo))
        holder.setText(R.id.tv_title ,  item.name)
        holder.setText(R.id.tv_content ,  item.content)
        // The divider is hidden only on the row whose position equals the last data index, so a
        // single-item list shows no divider at all.
        if( holder.layoutPosition == data.size - 1 ){
            holder.getView<View>(R.id.view_line).setVisibility(View.GONE)
        }else{
            holder.getView<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }
    }
}
