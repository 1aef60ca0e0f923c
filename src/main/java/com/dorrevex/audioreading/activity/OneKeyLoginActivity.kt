package com.dorrevex.audioreading.activity

import android.app.ProgressDialog
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.OneKeyLoginContract
import com.garribex.network.presenter.OneKeyLoginPresenter
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutOneKeyLoginBinding
import com.dorrevex.audioreading.utils.BaseUIConfig
import com.dorrevex.audioreading.utils.ExecutorManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Gets a login token from PhoneNumberAuthHelper and trades it through the presenter for a user
 * session.
 */
class OneKeyLoginActivity : BaseMvpActivity<LayoutOneKeyLoginBinding, OneKeyLoginPresenter>(),
    OneKeyLoginContract.View {
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var mProgressDialog: ProgressDialog? = null
    private var mUIConfig: BaseUIConfig? = null

    override fun initView() {
        mPresenter = OneKeyLoginPresenter().apply { attachView(this@OneKeyLoginActivity) }

    }

    /**
     * Order matters. sdkInit builds the listener and helper that BaseUIConfig.init receives, and
     * oneKeyLogin then needs mUIConfig set.
     */
    override fun initData() {
        sdkInit("YOUR_AUTH_SDK_SECRET")
        mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper)
        oneKeyLogin()
    }

    fun sdkInit(secretInfo: String?) {
        mTokenResultListener = object : TokenResultListener {
            // Each call dismisses the loading dialog. A parse exception is printed and swallowed.
            override fun onTokenSuccess(s: String) {
                hideLoadingDialog()
                try {
                    val ret = TokenRet.fromJson(s)
                    // "600001" only logs; nothing else happens for that code.
                    if ("600001" == ret.code) {
                        Log.i("TAG", "唤起授权页成功：$s")
                    }
                    // The listener is cleared after sending the token, so no further token
                    // callbacks reach this attempt.
                    if ("600000" == ret.code) {
                        Log.i("TAG", "获取token成功")
                        mPresenter!!.login(getJson(ret.token))
                        mPhoneNumberAuthHelper!!.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The toast appears for every code except "700000", and both branches finish. If
            // parsing throws, the activity stays open, though the listener is still cleared.
            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                hideLoadingDialog()
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                try {
                    val ret = TokenRet.fromJson(s)
                    if ("700000" == ret!!.code) {
                        finish()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "一键登录失败切换到其他登录方式",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper!!.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener)
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(true)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(secretInfo)
    }

    /**
     * 显示ProgressDialog
     */
    fun showLoadingDialog(hint: String?) {
        // Built once and reused; each call only replaces the message.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        mProgressDialog!!.setMessage(hint)
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    /**
     * 隐藏ProgressDialog
     */
    fun hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Sends login through ExecutorManager; the token listener above calls login directly instead.
     */
    fun getResultWithToken(token: String) {
        ExecutorManager.run {
            mPresenter!!.login(getJson(token))
        }
    }

    private fun oneKeyLogin() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            applicationContext,
            mTokenResultListener
        )
        mPhoneNumberAuthHelper!!.checkEnvAvailable()
        mUIConfig!!.configAuthPage()
        // 5000 is the timeout value passed to getLoginToken.
        getLoginToken(5000)
    }

    /**
     * 唤起授权页并获取登录token
     */
    fun getLoginToken(timeOut: Int) {
        mPhoneNumberAuthHelper!!.getLoginToken(this, timeOut)
        // Shown after the request starts; either token callback hides it.
        showLoadingDialog("正在唤起授权页")
    }


    override fun onResume() {
        super.onResume()
        // Relies on initData having already set mUIConfig.
        mUIConfig!!.onResume()
    }

    override fun getLayoutId(): Int =
        R.layout.layout_one_key_login


    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun onError(errMessage: String) {
        ToastUtil.showMsg(this, errMessage)
    }

    override fun onSuccess(bean: LoginBean) {
        // On success, user info and login type are saved before result 2000 is returned and the
        // page closes.
        if (bean != null && bean.code == 200) {
            UserModel.getInstance().savaUserInfo(bean)
            UserModel.getInstance().savaLoginType("onekeylogin")
            setResult(2000)
            mPhoneNumberAuthHelper?.quitLoginPage()
            finish()
        } else {
            // Any code other than 200 shows the server's msg and keeps the page open.
            ToastUtil.showMsg(this, bean!!.msg)
        }
    }

    override fun onOneSuccess(bean: NovelAboutTypeBean) {
    }

    /**
     * Body holds the gateway token and a fixed "source" field.
     */
    private fun getJson(token: String): RequestBody {
        val jsonObject = JsonObject().apply {
            addProperty("aliyunToken", token)
            addProperty("source", "oppo")
        }
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    companion object {
        private val TAG = OneKeyLoginActivity::class.java.simpleName
    }
}
