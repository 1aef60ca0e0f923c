package com.dorrevex.audioreading.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelNoticeListBean
import com.dorrevex.audioreading.R

class SystemNoticeAdapter : BaseQuickAdapter< NovelNoticeListBean.NovelNoticeList, BaseViewHolder >{
    constructor(mDate: MutableList< NovelNoticeListBean.NovelNoticeList>):super(R.layout.layout_member_notice_item,mDate)

    /**
     * Payload marker value kept on the adapter.
     */
    final val ITEM_0_PAYLOAD = 901;

    override fun convert(holder: BaseViewHolder, item: NovelNoticeListBean.NovelNoticeList) {
        // The icon and type label are the same for every row, whatever the item holds.
        holder.getView<ImageView>(R.id.img_logo).setImageResource(R.drawable.system_notice_ic)
        holder.setText(R.id.tv_type,"系统通知")
        holder.setText(R.id.tv_title,item.getNovelNotice.novelNoticeTitle)
        // The dot's visibility follows isNovelNoticeLogIsRead. Both branches set it because
        // holders are reused.
        if (item.isNovelNoticeLogIsRead){
            holder.getView<ImageView>(R.id.img_dot).visibility=View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.img_dot).visibility=View.GONE
        }
        holder.setText(R.id.tv_time,item.novelNoticeLogCreateTime)
        holder.setText(R.id.tv_content,item.getNovelNotice.novelNoticeContent)
    }

    /**
     * Partial bind: after super, only the dot is refreshed, so a payload notify updates read state
     * without rebinding title, time or content.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: NovelNoticeListBean.NovelNoticeList,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (item.isNovelNoticeLogIsRead){
            holder.getView<ImageView>(R.id.img_dot).visibility=View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.img_dot).visibility=View.GONE
        }
    }
}
