/*
 * Shows a fixed recharge-success screen: it only sets the title and layout, and it neither loads
 * data nor reads intent extras.
 */
package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutRechargeSucceededBinding

class RechargeSucceededActivity:BaseActivity<LayoutRechargeSucceededBinding>() {

    override fun initView() {

        setTitle("充值成功")

    }

    override fun getLayoutId(): Int {

        return R.layout.layout_recharge_succeeded

    }

    override fun initData() {

    }
}
