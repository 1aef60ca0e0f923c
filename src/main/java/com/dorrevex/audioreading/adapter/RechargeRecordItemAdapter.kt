/*
 * Binds each purchase-order entry to one row of the recharge record list, showing its expiry time
 * and its amount with a yuan sign in front.
 */
package com.dorrevex.audioreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.PurchaseHistoryBean
import com.dorrevex.audioreading.R

class RechargeRecordItemAdapter : BaseQuickAdapter<PurchaseHistoryBean.NovelOrderListBean, BaseViewHolder> {
    constructor(mDate: MutableList<PurchaseHistoryBean.NovelOrderListBean>?):super(R.layout.layout_recharge_record_item_item,mDate)

    override fun convert(holder: BaseViewHolder, item: PurchaseHistoryBean.NovelOrderListBean) {
        holder.setText(R.id.tv_time,item.novelOrderExpireTime)
        // The amount is joined to the sign by string concatenation, so it shows exactly as stored,
        // with no number formatting.
        holder.setText(R.id.tv_money,"￥"+item.novelOrderMoney)
    }
}
