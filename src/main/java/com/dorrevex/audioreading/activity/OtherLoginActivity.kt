/*
 * Handles phone-and-password login and links to registration, password reset and the two agreement
 * pages. The presenter does the network work and calls back into this view. Clicking the login row
 * checks the fields and the agreement checkbox, builds a JSON body and hands it to the presenter.
 * onSuccess stores the session and opens MainActivity. The agreement links set privacyAgreement
 * before asking the presenter for a URL, and onOneSuccess reads that flag to title the H5Activity
 * page, so the flag must not change between the request and its reply.
 */
package com.dorrevex.audioreading.activity

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.google.gson.JsonObject
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.OtherLoginContract
import com.garribex.network.presenter.OtherLoginPresenter
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutOtherLoginBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class OtherLoginActivity : BaseMvpActivity<LayoutOtherLoginBinding, OtherLoginPresenter>()
    , OtherLoginContract.View, View.OnClickListener {

    //用户协议为true，隐私协议为false
    private var privacyAgreement: Boolean = false


    /**
     * Creates and attaches the presenter first and stores it in mPresenter, because every later
     * click and callback goes through it.
     */
    override fun initView() {
        val presenter = OtherLoginPresenter()
        presenter.attachView(this)
        mPresenter = presenter

        binding.tvRegister.setOnClickListener {
            ActivityAnimationUtils.inActivity(this@OtherLoginActivity, RegisterActivity::class.java)
        }
        binding.tvForget.setOnClickListener {
            ActivityAnimationUtils.inActivity(
                this@OtherLoginActivity,
                ForgetPwdActivity::class.java
            )
        }

        binding.tvUser.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)

        binding.layoutLogin.setOnClickListener(this)

        // Starts with masked input; the checkbox below switches between masked and visible text.
        binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.cbPwdSee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the text after the input type changes.
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }

        // onSuccess saves the login type as "phone", so the phone login view is shown only after
        // an earlier successful login here.
        if (UserModel.getInstance().loginType == "phone") {
            binding.phoneLogin.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this@OtherLoginActivity)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: LoginBean?) {
        // Only a non-null bean with code 200 counts as success; any other code shows the bean's
        // msg.
        if (bean != null && bean.code == 200) {
            UserModel.getInstance().savaLoginType("phone")
            UserModel.getInstance().savaUserInfo(bean)
            UserModel.getInstance().savaUserName(binding.etPhone.text.toString())
            // This screen closes before MainActivity opens, so pressing back from the main screen
            // does not return to the login form.
            finish()
            ActivityAnimationUtils.inActivity(
                this@OtherLoginActivity,
                MainActivity::class.java
            )
        } else {
            ToastUtil.showMsg(this@OtherLoginActivity, bean!!.msg)
        }
    }

    override fun onOneSuccess(bean: NovelAboutTypeBean) {
        val bundle = Bundle()
        bundle.putString("url", bean.msg)
        if (privacyAgreement) {
            bundle.putString("title", "服务条款")
        } else {
            bundle.putString("title", "隐私政策")
        }
        ActivityAnimationUtils.inActivity(this@OtherLoginActivity, H5Activity::class.java, bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_user -> {  //跳转至用户协议
                privacyAgreement = true
                mPresenter?.getOne(privacyAgreement)
            }
            R.id.tv_privacy_agreement -> {   //跳转至隐私协议
                privacyAgreement = false
                mPresenter?.getOne(privacyAgreement)
            }
            R.id.layout_login -> {
                // Checks run in order: phone, password, agreement checkbox; the first failure
                // shows its toast and stops before any request.
                if (binding.etPhone.text.toString().trim().isEmpty()) {
                    ToastUtil.showMsg(this, "请输入手机号")
                    return
                }
                if (binding.etPwd.text.toString().trim().isEmpty()) {
                    ToastUtil.showMsg(this, "请输入密码")
                    return
                }
                if (!binding.cbXieyi.isChecked) {
                    ToastUtil.showMsg(this, "请勾选用户协议")
                    return
                }
                // Without a presenter, no body is built and nothing is sent.
                mPresenter ?: return
                val body = getLoginJson()
                mPresenter?.login(body)
            }
            else -> {

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_other_login
    }

    /**
     * Builds the login body, e.g.
     * {"username":"<phone>","password":"<pwd>","novelUser":{"source":"<device brand>"}}, sent as
     * application/json with the field text as typed.
     */
    private fun getLoginJson(): RequestBody {
        val json = JsonObject()
        json.addProperty("username", binding.etPhone.text.toString())
        json.addProperty("password", binding.etPwd.text.toString())
        //添加novelUser对象
        val novelUserJson = JsonObject()
        novelUserJson.addProperty("source", Build.BRAND)
        json.add("novelUser", novelUserJson)
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json.toString()
        )
    }

    override fun onError(errMessage: String) {
        ToastUtil.showMsg(this, errMessage)
    }
}
