/*
 * Receives WeChat's reply to a login request and exchanges the code for an app login. onCreate and
 * onNewIntent both give the intent to IWXAPI.handleIntent, which calls onResp. An accepted
 * SendAuth reply is posted as JSON to LoginPresenter.loginWx, whose outcome comes back through the
 * LoginContract.View methods. onSuccess and onError both end with finish, and so does a reply that
 * is not accepted.
 */
package com.dorrevex.audioreading.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.dorrevex.audioreading.MainActivity;
import com.dorrevex.audioreading.R;
import com.garribex.common.bean.LoginBean;
import com.garribex.common.bean.NovelAboutTypeBean;
import com.garribex.common.model.UserModel;
import com.garribex.common.utils.ActivityAnimationUtils;
import com.garribex.common.utils.LoadingDialogUtils;
import com.garribex.common.utils.ToastUtil;
import com.garribex.network.contract.LoginContract;
import com.garribex.network.presenter.LoginPresenter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 微信登录回调处理界面
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, LoginContract.View {
    private IWXAPI api;
    /**
     * Attached in onCreate and detached in onDestroy, so it refers to this activity only while the
     * activity exists.
     */
    private LoginPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        mPresenter = new LoginPresenter();
        // Attached before handleIntent, which dispatches to onResp, so the presenter is ready when
        // onResp calls loginWx.
        mPresenter.attachView(this);
        // Same app id as LoginActivity.wxLogin, which sent the SendAuth.Req.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent matches the latest reply when an existing
        // instance receives a new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an accepted login carries a code; a cancel or a refusal in WeChat just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            JsonObject json = new JsonObject();
            json.addProperty("code", ((SendAuth.Resp) resp).code);
            // Example: code "abc" becomes the body {"code":"abc"}, sent as application/json.
            mPresenter.loginWx(RequestBody.create(MediaType.parse("application/json"), json.toString()));
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(LoginBean bean) {
        if (bean.getCode() == 200) {
            // Records "wx" as the login type, then passes the whole LoginBean, whose data is the
            // token, to UserModel.
            UserModel.getInstance().savaLoginType("wx");
            UserModel.getInstance().savaUserInfo(bean);
            ActivityAnimationUtils.inActivity(this, MainActivity.class);
        } else {
            // Any code other than 200 shows the server's msg, and the activity still closes below.
            ToastUtil.showMsg(this, bean.getMsg());
        }
        // Runs after both branches, so this screen never stays open once the login answers.
        finish();
    }

    @Override
    public void onOneSuccess(NovelAboutTypeBean bean) {
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showProgress(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onError(String errMessage) {
        // The message is not shown; the screen just closes.
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound with this converter are disposed at ON_DESTROY, so an answer arriving
        // later does not reach a finished activity.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
