/*
 * Shows the "url" intent extra in an editable field; tapping the confirm view copies the field's
 * current text, including any edits the user made, to the clipboard and then shows a toast.
 */
package com.dorrevex.audioreading.activity

import com.blankj.utilcode.util.ClipboardUtils
import com.garribex.common.utils.ToastUtil
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutCopyShareBinding

class CopyShareActivity : BaseActivity<LayoutCopyShareBinding>() {
    override fun initView() {
        setTitle("复制链接")
        binding.etEmail.setText(intent.getStringExtra("url"))
        binding.tvSure.setOnClickListener {
            ClipboardUtils.copyText(binding.etEmail.text.toString());
            ToastUtil.showMsg(this, "复制成功")
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_copy_share
    }
}
