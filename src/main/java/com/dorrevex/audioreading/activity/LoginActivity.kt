/*
 * Every successful login ends in goMain, which closes this screen and opens MainActivity. QQ
 * returns its result through onActivityResult to qqLoginListener, which posts the raw response to
 * loginQq. The presenter's answer arrives in onSuccess, where a 200 code saves the login type and
 * user info before leaving. One-tap login reports back through its OnActivityCallback and needs no
 * server reply here. WeChat only sends its request from this screen. The agreement rows share
 * getOne, and privacyAgreement remembers which row was tapped for the page title.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.LoginContract
import com.garribex.network.presenter.LoginPresenter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutLoginBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Login choices: one-tap carrier login (OneKeyLoginActivity, result 2000 on success), another
 * phone number with password (OtherLoginActivity), QQ and WeChat. The one-tap, QQ and WeChat
 * logins need the agreement box ticked. A failed login shows its message and stays here.
 */
class LoginActivity : BaseMvpActivity<LayoutLoginBinding, LoginPresenter>(), LoginContract.View,
    View.OnClickListener {

    //用户协议为true，隐私协议为false
    private var privacyAgreement: Boolean = false
    // The three logins share onSuccess, so the one asked for is kept here.
    private var loginType = ""
    /**
     * Created in initView; the QQ row's tap starts the login through it.
     */
    private var mTencent: Tencent? = null

    /**
     * Held in a field because the same listener is given both to login and to
     * onActivityResultData.
     */
    private val qqLoginListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            // Set before the request so onSuccess saves "qq" as the login type.
            loginType = "qq"
            // The QQ response is sent as its toString text with a JSON media type; a null response
            // would send the text "null".
            mPresenter?.loginQq(RequestBody.create("application/json".toMediaTypeOrNull(), response.toString()))
        }

        override fun onError(e: UiError?) {
            // A null error text is appended as "null", e.g. "QQ登录失败：null".
            ToastUtil.showMsg(this@LoginActivity, "QQ登录失败：" + e?.errorMessage)
        }
    }

    override fun initView() {
        mPresenter = LoginPresenter().apply { attachView(this@LoginActivity) }
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.dorrevex.audioreading.fileprovider")
        binding.layoutClickLogin.setOnClickListener(this)
        binding.tvOther.setOnClickListener(this)
        binding.layoutQq.setOnClickListener(this)
        binding.layoutWxLogin.setOnClickListener(this)
        binding.tvUser.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)
    }

    override fun initData() {

    }

    /**
     * A login made on OtherLoginActivity opens MainActivity over this screen; once a token is
     * saved this screen is no longer needed.
     */
    override fun onResume() {
        super.onResume()
        if (UserModel.getInstance().token.isNotEmpty()) finish()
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
            R.id.tv_other -> ActivityAnimationUtils.inActivity(this, OtherLoginActivity::class.java)
            else -> {
                // The return leaves onClick, so none of the three logins starts until the box is
                // ticked.
                if (!binding.cbXieyi.isChecked) {
                    ToastUtil.showMsg(this, "请勾选用户协议")
                    return
                }
                when (v?.id) {
                    // Result code 2000 is the only success signal from OneKeyLoginActivity; any
                    // other code, such as a back press, leaves the user here.
                    R.id.layout_click_login -> startActivityForResult(OneKeyLoginActivity::class.java,
                        object : OnActivityCallback {
                            override fun onActivityResult(resultCode: Int, data: Intent?) {
                                if (resultCode == 2000) goMain()
                            }
                        })
                    // The answer comes back through onActivityResult to qqLoginListener.
                    R.id.layout_qq -> mTencent?.login(this, "all", qqLoginListener)
                    R.id.layout_wx_login -> wxLogin()
                }
            }
        }
    }

    /**
     * WeChat answers with a code in <package>.wxapi.WXEntryActivity; without WeChat it stops here.
     */
    private fun wxLogin() {
        // A new API object is made on each tap.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        if (!api.isWXAppInstalled) {
            ToastUtil.showMsg(this, "您还未安装微信客户端")
            return
        }
        // Registering comes after the install check, so nothing is registered when WeChat is
        // missing.
        api.registerApp("YOUR_WX_APP_ID")
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the QQ login result to qqLoginListener before the base class handles the result.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun goMain() {
        // finish comes first so this screen is not left under MainActivity.
        finish()
        ActivityAnimationUtils.inActivity(this, MainActivity::class.java)
    }

    override fun onSuccess(bean: LoginBean) {
        if (bean.code == 200) {
            // Only the QQ listener sets loginType, so it is "qq" or still empty.
            UserModel.getInstance().savaLoginType(loginType)
            UserModel.getInstance().savaUserInfo(bean)
            goMain()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onOneSuccess(bean: NovelAboutTypeBean) {
        val bundle = Bundle()
        // The page address arrives in msg.
        bundle.putString("url", bean.msg)
        if (privacyAgreement) {
            bundle.putString("title", "服务条款")
        } else {
            bundle.putString("title", "隐私政策")
        }
        ActivityAnimationUtils.inActivity(this, H5Activity::class.java, bundle)
    }

    override fun getLayoutId(): Int = R.layout.layout_login

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {
        // Failures show their message and leave the user on this screen.
        ToastUtil.showMsg(this, errMessage)
    }
}
