/*
 * Lists membership notices with a creation time, content and a dot indicator. The full bind fills
 * all three, while the payload overload redraws only the dot, so a payload refresh after changing
 * the read flag updates the indicator alone.
 */
package com.dorrevex.audioreading.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelMemberNoticeBean
import com.dorrevex.audioreading.R

/**
 * 描述: 听小说会员
 */
public class MemberNoticeAdapter( mDate : MutableList<NovelMemberNoticeBean.NovelMemberNotice>):
    BaseQuickAdapter<NovelMemberNoticeBean.NovelMemberNotice, BaseViewHolder>(R.layout.layout_member_notice_item, mDate ){

    val ITEM_0_PAYLOAD = 901

    override fun convert(holder: BaseViewHolder, item: NovelMemberNoticeBean.NovelMemberNotice) {
        // The dot is visible when isNovelMemberNoticeLogIsRead is true and removed with GONE
        // otherwise.
        if (item.isNovelMemberNoticeLogIsRead) {
            holder.getView<ImageView>(R.id.img_dot).setVisibility(View.VISIBLE)
        } else {
            holder.getView<ImageView>(R.id.img_dot).setVisibility(View.GONE)
        }
        // Time and content come from the nested novelMemberNotice object, not from the list item
        // itself.
        holder.setText(R.id.tv_time, item.novelMemberNotice.getNovelMemberNoticeCreateTime())
        holder.setText(R.id.tv_content, item.novelMemberNotice.getNovelMemberNoticeContent())

    }

    override fun convert(holder: BaseViewHolder, item: NovelMemberNoticeBean.NovelMemberNotice, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (item.isNovelMemberNoticeLogIsRead) {
            holder.getView<ImageView>(R.id.img_dot).setVisibility(View.VISIBLE)
        } else {
            holder.getView<ImageView>(R.id.img_dot).setVisibility(View.GONE)
        }
    }

}
