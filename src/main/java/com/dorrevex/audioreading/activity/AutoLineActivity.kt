/*
 * Shows a RecyclerView of three fixed sample strings, laid out by AutoLineFeedLayoutManager;
 * initView sets the layout manager and then the lazily built adapter, and initData does nothing.
 */
package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.AutoLineAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutAutoLineBinding
import com.dorrevex.audioreading.wiget.AutoLineFeedLayoutManager

class AutoLineActivity : BaseActivity<LayoutAutoLineBinding>() {

    /**
     * Built on first access in initView; the mutable list holds only these hard-coded strings.
     */
    private val autoLineAdapter: AutoLineAdapter by lazy {
        AutoLineAdapter(mutableListOf("最近项目上需要实现", "一个搜索历史的一个布局，由于每次的搜索内容文本长度完全不同", "因此布局的"))
    }

    override fun initView() {

        binding!!.recyclerView.layoutManager = AutoLineFeedLayoutManager()
        binding!!.recyclerView.adapter = autoLineAdapter

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_auto_line
    }

    override fun initData() {

    }

}
