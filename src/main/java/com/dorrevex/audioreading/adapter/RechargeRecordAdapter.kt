/*
 * Shows recharge history grouped by year: each outer row holds a year label and a nested list of
 * that year's orders. Tapping an order opens RechargeDetailActivity with the order's fields in a
 * Bundle.
 */
package com.dorrevex.audioreading.adapter

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.PurchaseHistoryBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.RechargeDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 描述: 充值记录
 */
public class RechargeRecordAdapter(mDate: MutableList<PurchaseHistoryBean>?) : BaseQuickAdapter<PurchaseHistoryBean, BaseViewHolder>(R.layout.layout_recharge_record_item, mDate) {
    override fun convert(holder: BaseViewHolder, item: PurchaseHistoryBean) {

        // Each bind gives the nested RecyclerView a fresh vertical LinearLayoutManager and a new
        // RechargeRecordItemAdapter over item.novelOrderList, so the inner list always matches the
        // bound year.
        holder.getView<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false))
        val orderAdapter = RechargeRecordItemAdapter(item.novelOrderList)
        orderAdapter.setOnItemClickListener { adapter, v, position ->
            // 跳转详情
            var bundle = Bundle()
            // Values pass through string templates, so a null list, order or user yields the text
            // "null" rather than a missing extra.
            bundle.putString("novelOrderMoney" ,"${item.novelOrderList?.get(position)?.novelOrderMoney}")
            bundle.putString("novelOrderUId" ,"${item.novelOrderList?.get(position)?.novelOrderUId}")
            bundle.putString("novelUserUId" ,"${item.novelOrderList?.get(position)?.getNovelUser?.novelUserUId}")
            bundle.putString("novelOrderCreateTime" ,"${item.novelOrderList?.get(position)?.novelOrderCreateTime}")
            // The cast requires the adapter's context to be an Activity; any other context throws
            // ClassCastException.
            ActivityAnimationUtils.inActivity(orderAdapter.context as Activity , RechargeDetailActivity::class.java , bundle)
        }
        holder.getView<RecyclerView>(R.id.recyclerView).setAdapter(orderAdapter)

        holder.setText(R.id.tv_year , item.year)


    }
}
