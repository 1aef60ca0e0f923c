/*
 * Runs a WeChat payment and handles its result. onCreate reads an AppPayBean from the
 * "requestContent" extra, copies its fields into a PayReq, and sends it through IWXAPI. WeChat's
 * reply reaches onResp via handleIntent, either from onCreate or from onNewIntent when the
 * activity is reused. A pay response shows a toast, sets RESULT_OK only on success, and finishes.
 * A mini-program response is only logged.
 */
package com.dorrevex.audioreading.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garribex.common.bean.AppPayBean;
import com.garribex.common.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrevex.audioreading.R;

/**
 * 微信支付回调处理界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        // Without the extra, the activity shows a toast and finishes before the api is created.
        AppPayBean requestContent = getIntent().getParcelableExtra("requestContent");
        if (requestContent == null) {
            ToastUtil.showMsg(this, "微信请求支付参数为空");
            finish();
            return;
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Any SDK result carried by the launching intent is dispatched to this handler's onReq or
        // onResp.
        api.handleIntent(getIntent(), this);

        // Failures while building or sending the request are only printed. The activity stays
        // open, waiting for a response that may not come.
        try {
            PayReq request = new PayReq();
            request.appId = requestContent.getAppid();
            request.partnerId = requestContent.getPartnerid();
            request.prepayId = requestContent.getPrepayid();
            request.nonceStr = requestContent.getNoncestr();
            request.timeStamp = requestContent.getTimestamp();
            request.packageValue = requestContent.getPackageValue();
            request.sign = requestContent.getSign();
            request.extData = "app data";
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A result delivered to an existing instance arrives here. setIntent keeps getIntent()
     * pointing at the newest intent before it is handed to the SDK.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.v(TAG, "wxPay onResponse");
        // Only pay responses close the activity. Any errCode, including ones outside the three
        // handled cases, reaches finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only ERR_OK sets a result, so every other outcome returns the Activity
                    // default, RESULT_CANCELED, to a caller waiting on the result.
                    setResult(RESULT_OK);
                    ToastUtil.showMsg(this, "支付成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showMsg(this, "微信支付出错");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showMsg(this, "支付取消");
                    break;
                default:
                    break;
            }
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;

            Log.i("extraData--", extraData);
        }
    }
}
