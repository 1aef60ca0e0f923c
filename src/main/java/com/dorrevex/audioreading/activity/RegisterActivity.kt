/*
 * Registers a new account with a phone number, an SMS code and a password. initView creates a
 * RegisterPresenter, attaches this activity as its view and sends all clicks to onClick. onClick
 * checks the input and asks the presenter for a code, a registration or a terms or privacy page,
 * and the answers arrive in onPhoneCodeSuccess, onRegisterSuccess and onOneSuccess. A 60-second
 * timer locks the code button once a code has been sent.
 */
package com.dorrevex.audioreading.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.RegisterContract
import com.garribex.network.presenter.RegisterPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutRegisterBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class RegisterActivity : BaseMvpActivity<LayoutRegisterBinding, RegisterPresenter>(),
    RegisterContract.View,
    View.OnClickListener {

    /**
     * True when the last page requested was the terms of service and false for the privacy policy;
     * it is set before each page request and read in onOneSuccess to choose the page title.
     */
    private var privacyAgreement = false

    override fun initView() {

        val mPresent: RegisterPresenter = RegisterPresenter()
        mPresent.attachView(this)
        mPresenter = mPresent
        binding!!.tvCode.setOnClickListener(this)
        binding!!.tvGoLogin.setOnClickListener(this)
        binding!!.tvRegister.setOnClickListener(this)
        binding!!.tvUser.setOnClickListener(this)
        binding!!.tvPrivacyAgreement.setOnClickListener(this)

        // The box toggles between masked and visible password characters.
        binding!!.cbPwdSee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding!!.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding!!.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Moves the cursor to the end of the text after the input type changes, so typing
            // carries on from the end.
            binding!!.etPwd.setSelection(binding!!.etPwd.text.length)
        }
        binding!!.cbAginPwdSee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding!!.etPwdAgain.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding!!.etPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding!!.etPwdAgain.setSelection(binding!!.etPwdAgain.text.length)
        }

    }


    /**
     * Builds the code-request body from the raw phone text, not the trimmed value that onClick
     * checked, with type fixed to "2".
     */
    private fun getJson(): RequestBody {

        val json = JsonObject()
        json.addProperty("phone", binding!!.etPhone.text.toString())
        json.addProperty("type", "2")
        return RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
    }

    /**
     * The server message is shown for every response, but only code 200 starts the countdown and
     * disables the button; onFinish enables it again after 60 seconds.
     */
    override fun onPhoneCodeSuccess(bean: BaseObjectBean<Any>) {
        ToastUtil.showMsg(this, bean.msg)

        if (bean.code == 200) {

            timer.start()

            binding!!.tvCode.isClickable = false
        }

    }

    /**
     * finish is called only on code 200, while the message toast is shown whatever the code is.
     */
    override fun onRegisterSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            finish()
        }
        ToastUtil.showMsg(this, bean.msg)
    }

    /**
     * The returned msg field serves as the page URL and is passed to H5Activity together with the
     * title chosen from privacyAgreement.
     */
    override fun onOneSuccess(bean: NovelAboutTypeBean) {
        val bundle = Bundle()
        bundle.putString("url", bean.msg)
        if (privacyAgreement) {
            bundle.putString("title", "服务条款")
        } else {
            bundle.putString("title", "隐私政策")
        }
        ActivityAnimationUtils.inActivity(this, H5Activity::class.java, bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_register
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_code -> {
                // The trim predicate removes leading and trailing characters up to and including
                // the space code point, so control characters go too; a number made only of blanks
                // counts as empty.
                val phone = binding!!.etPhone.text.toString().trim { it <= ' ' }
                if (phone.isEmpty()) {
                    ToastUtil.showMsg(this, "请输入手机号")
                } else {
                    mPresenter?.getPhoneCode(getJson())
                }
            }
            R.id.tv_go_login -> {
                finish()
            }
            R.id.tv_register -> {
                // Checks run in order (phone, code, password, repeat, match, agreement box), and
                // the first failure shows its toast and returns without sending anything.
                val phone = binding!!.etPhone.text.toString().trim { it <= ' ' }
                if (phone.isEmpty()) {
                    ToastUtil.showMsg(this, "请输入手机号")
                    return
                }
                val code = binding!!.etCode.text.toString().trim { it <= ' ' }
                if (code.isEmpty()) {
                    ToastUtil.showMsg(this, "请输入验证码")
                    return
                }
                val pwd = binding!!.etPwd.text.toString().trim { it <= ' ' }
                if (pwd.isEmpty()) {
                    ToastUtil.showMsg(this, "请输入密码")
                    return
                }
                val pwdAgain = binding!!.etPwdAgain.text.toString().trim { it <= ' ' }
                if (pwdAgain.isEmpty()) {
                    ToastUtil.showMsg(this, "请再次输入密码")
                    return
                }
                // This compares the untrimmed texts, so two passwords that differ only in
                // surrounding spaces count as a mismatch even though each passed its own empty
                // check.
                if (binding!!.etPwdAgain.text.toString() != binding!!.etPwd.text.toString()) {
                    ToastUtil.showMsg(this, "两次密码输入不一致")
                    return
                }
                if (!binding!!.cbXieyi.isChecked) {
                    ToastUtil.showMsg(this, "请勾选用户协议")
                    return
                }

                mPresenter?.register(getRegisterJson())

            }
            R.id.tv_user -> {
                privacyAgreement = true
                mPresenter?.getOne(privacyAgreement)
            }
            R.id.tv_privacy_agreement -> {
                privacyAgreement = false
                mPresenter?.getOne(privacyAgreement)
            }
        }
    }

    /**
     * Sends the untrimmed phone text as username, along with the raw password and code, even
     * though onClick checked the trimmed values.
     */
    private fun getRegisterJson(): RequestBody {

        val json = JsonObject()
        json.addProperty("username", binding!!.etPhone.text.toString())
        json.addProperty("password", binding!!.etPwd.text.toString())
        json.addProperty("code", binding!!.etCode.text.toString())
        return RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
    }

    /**
     * Counts down 60 seconds in 1-second ticks; for example, with 59 400 ms left the label shows
     * 59 seconds, because the integer division drops the remainder.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding!!.tvCode.text = "还剩"+millisUntilFinished / 1000 + "秒"
        }
        override fun onFinish() {
            binding!!.tvCode.text = "重新发送"
            binding!!.tvCode.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending ticks, so they no longer write to the code button after the
        // activity is destroyed.
        timer.cancel()
    }

}
