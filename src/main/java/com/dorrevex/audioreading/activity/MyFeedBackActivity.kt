/*
 * Shows the user's feedback as a vertical list whose adapter holds a fixed list of four strings;
 * nothing is loaded, since initData is empty.
 */
package com.dorrevex.audioreading.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.MyFeedBackAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutMyFeedbackBinding

class MyFeedBackActivity : BaseActivity<LayoutMyFeedbackBinding>() {

    /**
     * Lazy, so the adapter is created when initView first assigns it to the RecyclerView.
     */
    private val myFeedBackAdapter: MyFeedBackAdapter by lazy {
        val myFeedBackAdapter = MyFeedBackAdapter(mutableListOf("1", "2", "3", "4"))
        return@lazy myFeedBackAdapter
    }

    override fun getLayoutId(): Int =
        R.layout.layout_my_feedback

    override fun initView() {
        setTitle("我的反馈")

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = myFeedBackAdapter
    }

    override fun initData() {
    }
}
