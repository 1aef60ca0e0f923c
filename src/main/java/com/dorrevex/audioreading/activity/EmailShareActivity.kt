/*
 * Sends the file given by the "url" intent extra to an email address that the user types in. The
 * confirm button checks the address format before it asks the presenter to send. onSuccess always
 * shows the server message and closes the screen only on code 200.
 */
package com.dorrevex.audioreading.activity

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.EmailShareContract
import com.garribex.network.presenter.EmailSharePresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutEmailShareBinding

class EmailShareActivity : BaseMvpActivity<LayoutEmailShareBinding, EmailSharePresenter>(),
    EmailShareContract.View {
    private var novelFunctionLogUId: String? = null

    override fun initView() {
        setTitle("邮箱导出")
        val presenter = EmailSharePresenter()
        presenter.attachView(this)
        mPresenter = presenter
        binding.tvSure.setOnClickListener {
            if (RegexUtils.isEmail(binding.etEmail.text.toString())) {
                // If the "url" extra is missing, a valid address sends nothing and shows no
                // message.
                intent.getStringExtra("url")?.let { url ->
                    mPresenter?.sendMailbox(url, binding.etEmail.text.toString())
                }
            } else {
                ToastUtils.showShort("邮箱格式不正确")
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_email_share
    }

    override fun initData() {

    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            finish()
        }
        // The message is shown for every code, so a failure message appears while the screen stays
        // open for another try.
        ToastUtil.showMsg(this, bean.msg)
    }

    override fun onError(errMessage: String) {
    }
}
