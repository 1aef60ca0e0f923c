/*
 * Shows the layout_privacy_agreement layout under the title "隐私协议" (privacy agreement); initView
 * only sets that title, and initData loads nothing.
 */
package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutPrivacyAgreementBinding

class PrivacyAgreementActivity : BaseActivity<LayoutPrivacyAgreementBinding>() {
    override fun initView() {
        setTitle("隐私协议")
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_privacy_agreement
    }
}
