/*
 * Shows the installed version name, loads the contact list on start and reacts to three rows. Each
 * request goes through AboutUsPresenter, which answers on its own view callback: newVersion on
 * onVersionSuccess, novelContact on onSuccess, getOne on onOneSuccess. The update row offers a
 * popup only when the server's version number is greater than the installed one. The two agreement
 * rows share one request, and privacyAgreement remembers which row was tapped so the reply can be
 * given its page title.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NewVersionBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.bean.NovelContactBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.AboutUsContract
import com.garribex.network.presenter.AboutUsPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.AboutUsAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutAboutUsBinding
import com.dorrevex.audioreading.wiget.NewAboutUsIosPop
import com.dorrevex.audioreading.wiget.UpdateVersionPop

/**
 * 关于我们: the app's version and the update check, the contacts (a tap shows one, 复制 copies
 * its way of contact) and the two agreement pages.
 */
class AboutUsActivity : BaseMvpActivity<LayoutAboutUsBinding, AboutUsPresenter>(), AboutUsContract.View,
    View.OnClickListener {

    //用户协议为true，隐私协议为false
    private var privacyAgreement: Boolean = false
    /**
     * Filled in initView and compared with the server's number in onVersionSuccess; a package
     * without a version name leaves it empty, which isNewer reads as 0.
     */
    private var versionName = ""
    /**
     * Kept in a field so the popup's click listener, written before the popup exists, can dismiss
     * it.
     */
    private var updateVersionPop: UpdateVersionPop? = null

    override fun getLayoutId(): Int = R.layout.layout_about_us

    override fun initView() {
        title = "关于我们"
        // Every request below goes through mPresenter with ?., so a presenter that is not attached
        // makes the calls do nothing.
        mPresenter = AboutUsPresenter().apply { attachView(this@AboutUsActivity) }
        versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        binding.tvCurrent.text = "当前版本：V$versionName"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.layoutUpdate.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter?.novelContact()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_update -> mPresenter?.newVersion()
            R.id.tv_user_agreement -> {
                privacyAgreement = true
                // Set before the request because onOneSuccess reads it to choose the title.
                mPresenter?.getOne(privacyAgreement)
            }
            R.id.tv_privacy_agreement -> {
                privacyAgreement = false
                mPresenter?.getOne(privacyAgreement)
            }
        }
    }

    override fun onVersionSuccess(bean: BaseObjectBean<NewVersionBean>) {
        val version = bean.data
        // A non-200 code or a missing body shows the server's message and offers no update.
        if (bean.code != 200 || version == null) {
            ToastUtil.showMsg(this, bean.msg)
            return
        }
        // A missing server number becomes "", which splits to [0] and so is never newer.
        if (!isNewer(version.novelVersionNumber ?: "", versionName)) {
            ToastUtil.showMsg(this, "已是最新版本")
            return
        }
        // Any click dismisses the popup; only a click on tv_sure opens the APK address through
        // ACTION_VIEW.
        updateVersionPop = UpdateVersionPop(this, { v ->
            updateVersionPop?.dismiss()
            // The browser downloads the new APK.
            if (v.id == R.id.tv_sure) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.novelVersionApkAddress)))
        }, version.novelVersionContent, "以后再说", "立即更新")
        XPopup.Builder(this).asCustom(updateVersionPop).show()
    }

    /**
     * Compares dotted version numbers part by part as numbers, so "1.10" is newer than "1.9".
     */
    private fun isNewer(server: String, current: String): Boolean {
        // Parts that are not numbers count as 0, e.g. "2.0-beta" gives [2, 0].
        val s = server.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val c = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        // The shorter list counts as padded with zeros, so "1.2" equals "1.2.0" and "1.2.1" is
        // newer than "1.2".
        for (i in 0 until maxOf(s.size, c.size)) {
            val d = s.getOrElse(i) { 0 } - c.getOrElse(i) { 0 }
            // The first part that differs decides: "1.10" against "1.9" gives 10 - 9 = 1, so true.
            if (d != 0) return d > 0
        }
        // Equal versions are not newer.
        return false
    }

    override fun onSuccess(bean: BaseArrayBean<NovelContactBean>) {
        if (bean.code != 200) {
            ToastUtil.showMsg(this, bean.msg)
            return
        }
        // A null list shows an empty list.
        binding.recyclerView.adapter = AboutUsAdapter(bean.data ?: ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val contact = data[position]
                // The popup is given the whole contact to show; its callback copies only
                // novelContactMode and confirms with a toast.
                XPopup.Builder(this@AboutUsActivity).asCustom(NewAboutUsIosPop(this@AboutUsActivity, {
                    ClipboardUtils.copyText(contact.novelContactMode)
                    ToastUtil.showMsg(this@AboutUsActivity, "复制成功")
                }, "", contact, "复制")).show()
            }
        }
    }

    override fun onOneSuccess(bean: NovelAboutTypeBean) {
        val bundle = Bundle()
        // The server sends the page address in msg.
        bundle.putString("url", bean.msg)
        if (privacyAgreement) {
            bundle.putString("title", "服务条款")
        } else {
            bundle.putString("title", "隐私政策")
        }
        ActivityAnimationUtils.inActivity(this, H5Activity::class.java, bundle)
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {

    }
}
