/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits it. initView builds the presenter and wires the clicks. onClick
 * checks the fields and sends a JSON body to the presenter. Results come back through
 * onPhoneCodeSuccess and onRegisterSuccess. The shared timer is started only after a successful
 * code request, locks the code button for 60 seconds, and is cancelled in onDestroy.
 */
package com.dorrevex.audioreading.activity

import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.ForgetPwdContract
import com.garribex.network.presenter.ForgetPwdPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutForgetPwdBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 描述：忘记密码
 */
class ForgetPwdActivity : BaseMvpActivity<LayoutForgetPwdBinding, ForgetPwdPresenter>(), ForgetPwdContract.View, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.layout_forget_pwd
    }

    override fun initView() {
        // The presenter has to be attached before any click, because the click handlers call
        // mPresenter with ?. and would silently do nothing while it is null.
        mPresenter = ForgetPwdPresenter().apply {
            attachView(this@ForgetPwdActivity)
        }
        binding.tvCode.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)

        binding.cbPwdSee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //可见
                binding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                //不可见
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or  //当前类型是普通文本
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the end of the current
            // text.
            binding.etPwd.setSelection(binding.etPwd.getText().length)
        }
        // Same visibility toggle as above, for the confirm-password field.
        binding.cbAginPwdSee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //可见
                binding.etPwdAgain.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                //不可见
                binding.etPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or  //当前类型是普通文本
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.etPwdAgain.setSelection(binding.etPwdAgain.getText().length)
        }
    }

    override fun initData() {
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. It is held as a property so that start and cancel
     * act on the same instance.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, e.g. 59400 ms left shows 59 seconds.
            binding.tvCode.text = "还剩" + millisUntilFinished / 1000 + "秒"
        }

        override fun onFinish() {
            binding.tvCode.text = "重新发送"
            // Re-enables the button that onPhoneCodeSuccess disabled.
            binding.tvCode.isClickable = true
        }
    }

    private fun getJson(): RequestBody {
        val data = JsonObject()
        data.addProperty("phone", binding.etPhone.text.toString())
        // The phone is sent untrimmed, with the type fixed as "1".
        data.addProperty("type", "1")
        return RequestBody.create("application/json".toMediaTypeOrNull(), data.toString())
    }

    override fun onPhoneCodeSuccess(bean: BaseObjectBean<Any>) {
        // The server message is shown for every response, but only code 200 starts the countdown
        // and blocks repeat requests.
        ToastUtil.showMsg(this, bean.msg)
        if (bean.code == 200) {
            timer.start()
            binding.tvCode.isClickable = false
        }
    }

    override fun onRegisterSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            // The toast after finish still uses this activity as its context.
            finish()
        }
        ToastUtil.showMsg(this, bean.msg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_code -> {
                // The trim predicate drops every char up to the space character, so a phone made
                // only of spaces or control chars is rejected, though the untrimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(binding.etPhone.text.toString().trim { it <= ' ' })) {
                    ToastUtil.showMsg(this, "请输入手机号")
                    return
                }
                mPresenter?.getPhoneCode(getJson())
            }
            R.id.tv_register -> {
                if (TextUtils.isEmpty(binding.etPhone.text.toString().trim { it <= ' ' })) {
                    ToastUtil.showMsg(this, "请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(binding.etCode.text.toString().trim { it <= ' ' })) {
                    ToastUtil.showMsg(this, "请输入验证码")
                    return
                }
                if (TextUtils.isEmpty(binding.etPwd.text.toString().trim { it <= ' ' })) {
                    ToastUtil.showMsg(this, "请输入密码")
                    return
                }
                if (TextUtils.isEmpty(binding.etPwdAgain.text.toString().trim { it <= ' ' })) {
                    ToastUtil.showMsg(this, "请再次输入密码")
                    return
                }
                // The checks run in order, so only the first failing field gets a toast. This
                // comparison uses the untrimmed text, so passwords that differ only in surrounding
                // spaces count as a mismatch.
                if (binding.etPwdAgain.text.toString() != binding.etPwd.text.toString()) {
                    ToastUtil.showMsg(this, "两次密码输入不一致")
                    return
                }
                mPresenter?.forgetPassword(getRegisterJson())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the binding after the screen is gone.
        timer.cancel()
    }

    private fun getRegisterJson(): RequestBody {
        val data = JsonObject()
        // The phone number is sent as the username.
        data.addProperty("username", binding.etPhone.text.toString())
        data.addProperty("password", binding.etPwd.text.toString())
        data.addProperty("code", binding.etCode.text.toString())
        return RequestBody.create("application/json".toMediaTypeOrNull(), data.toString())
    }
}
