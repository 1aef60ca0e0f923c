package com.dorrevex.audioreading.activity

import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutNoticeDetailBinding

/**
 * Title and text come only from the "title" and "content" intent extras; an absent extra gives
 * null.
 */
class NoticeDetailActivity : BaseActivity<LayoutNoticeDetailBinding>() {
    override fun initView() {
        setTitle(intent.getStringExtra("title"))
    }

    override fun initData() {
        binding.tvContent.text = intent.getStringExtra("content")
    }

    override fun getLayoutId(): Int =
        R.layout.layout_notice_detail
}
