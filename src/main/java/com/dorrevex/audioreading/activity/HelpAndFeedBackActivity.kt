/*
 * Help-and-feedback screen. It sets its title and a right-hand "my feedback" text, which opens
 * MyFeedBackActivity. Tapping tv_jurisdiction opens SolutionActivity. Both screens are started
 * through ActivityAnimationUtils.inActivity.
 */
package com.dorrevex.audioreading.activity

import android.view.View
import com.garribex.common.utils.ActivityAnimationUtils
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutHelpAndFeedbackBinding

/**
 * 描述：帮助和反馈
 */
class HelpAndFeedBackActivity : BaseActivity<LayoutHelpAndFeedbackBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.layout_help_and_feedback
    }

    override fun initView() {
        setTitle("帮助和反馈")
        binding.tvJurisdiction.setOnClickListener(this)
        setRightText("我的反馈")
        setOnRightTextClick {
            ActivityAnimationUtils.inActivity(this, MyFeedBackActivity::class.java)
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // Only tv_jurisdiction is registered with this listener, so every other id falls through.
        when (v?.id) {
            R.id.tv_jurisdiction -> {
                ActivityAnimationUtils.inActivity(this, SolutionActivity::class.java)
            }
        }
    }
}
