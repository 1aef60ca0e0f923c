/*
 * A static screen that sets its title and shows the layout_solution layout; it overrides
 * BaseActivity's isBlackBack with false.
 */
package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutSolutionBinding

class SolutionActivity : BaseActivity<LayoutSolutionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.layout_solution
    }

    override fun isBlackBack() = false

    override fun initData() {

    }

    override fun initView() {
        title = "解决方式"
    }
}
