/*
 * Shows the details of one recharge order: the amount, order id, user id and creation time. All
 * four values are read as string extras from the launching intent, and nothing is loaded from the
 * network.
 */
package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutRechargeDetailBinding

class RechargeDetailActivity:BaseActivity<LayoutRechargeDetailBinding>() {

    override fun initView() {
        setTitle("充值详情")
        // If the extra is missing, getStringExtra returns null and string concatenation turns it
        // into the text "null" after the currency sign.
        binding.tvNovelOrderMoney.setText("￥"+intent.getStringExtra("novelOrderMoney"))
        binding.tvNovelOrderUId.setText(intent.getStringExtra("novelOrderUId"))
        binding.tvNovelUserUId.setText(intent.getStringExtra("novelUserUId"))
        binding.tvNovelOrderCreateTime.setText(intent.getStringExtra("novelOrderCreateTime"))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recharge_detail
    }

    override fun initData() {

    }

}
