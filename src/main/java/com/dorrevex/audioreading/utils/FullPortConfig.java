/*
 * Sets up the full-screen portrait style of the one-key login page and handles taps on the SDK's
 * built-in controls. configAuthPage first installs a click listener that receives an event code
 * and a JSON string. It then clears the XML and view registrations from other styles, picks the
 * orientation and builds the AuthUIConfig. Only the back-button code closes anything: it quits the
 * login page and finishes the host activity, while the other handled codes only log or show a
 * toast.
 */
package com.dorrevex.audioreading.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.dorrevex.audioreading.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {

    /**
     * Used as the log tag for every Log.e call in the click listener.
     */
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);


    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // The payload is parsed once, before the switch, so that every case reads its
                // fields from the same object.
                JSONObject jsObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsObj = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    // If the string is malformed, parsing falls back to an empty object, so
                    // optBoolean returns false and optString returns an empty string instead of
                    // throwing.
                    jsObj = new JSONObject();
                }
                // Codes not listed below match no case and are ignored.
                switch (code) {
                    case "700003":
                        // checkbox状态
                        Log.e(TAG, "checkbox状态变为" + jsObj.optBoolean("isChecked"));
                        break;
                    case "700004":
                        //协议控件回调
                        Log.e(TAG, "点击协议，name: " + jsObj.optString("name") + ", url: " + jsObj.optString("url"));
                        break;
                    // When the login button is tapped with isChecked false or missing, the user is
                    // told to accept the terms first. Nothing else is done here.
                    case "700002":
                        if (!jsObj.optBoolean("isChecked")) {
                            Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700001":
                        //切换其他登录方式回调
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    // Back button: quitLoginPage closes the SDK page and finish closes the host
                    // activity too, so both leave the stack together.
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                }
            }
        });

        /*清空不同形态界面的xml和view配置*/
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Together with the removal above, this drops any layout or view registered by another
        // style, such as CustomXmlConfig's XML layout, so it does not appear over this full-screen
        // page.
        mAuthHelper.removeAuthRegisterViewConfig();

        // Worked out before the builder and passed to setScreenOrientation at its end. The
        // builder's offsets are given in dp and converted with AppUtils.dp2px against mActivity.
        int mScreenOrientation;
        // Only Android 8.0 (API 26) gets BEHIND, which takes the orientation of the activity
        // underneath. Every other version locks to portrait and follows the sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        /*全屏竖屏样式授权页面构建者*/
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                /*授权页的APP协议文字*/
                .setAppPrivacyOne("《服务条款》", "https://docs.example/agreement/service.html")
                .setAppPrivacyTwo("《隐私政策》", "https://docs.example/agreement/privacy.html")
                //协议栏距离底部边距
                .setPrivacyOffsetY(AppUtils.dp2px(mActivity, 130f))
                /*设置协议文字颜色*/
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#4C94FF"))
                /*设置选中与未选中的复选框的图片*/
                .setCheckedImgPath("checked_ic")
                .setUncheckedImgPath("unchecked_ic")
                /*是否隐藏切换到其它账号模式按钮*/
                .setSwitchAccHidden(true)
                /*是否隐藏一键登录的toast提示*/
                .setLogBtnToastHidden(true)
                /*导航栏与状态栏颜色一致*/
                .setNavColor(Color.parseColor("#ffffff"))
                .setStatusBarColor(Color.parseColor("#ffffff"))
                /*设置导航栏标题文字*/
                .setNavText("")
                /*设置导航栏图标*/
                .setNavReturnImgDrawable(mActivity.getResources().getDrawable(R.drawable.black_back_ic))
                /*设置webview状态栏颜色*/
                .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                /*设置logo距离顶部y值偏移*/
                .setLogoOffsetY(AppUtils.dp2px(mActivity, 35f))

                /*设置header的slogan的文字*/
                .setSloganText(" ")

                /*设置底部虚拟键背景色*/
                .setBottomNavColor(mActivity.getResources().getColor(R.color.white))
                /*是否设置判断虚拟键盘颜色*/
                .setLightColor(true)
                .setWebNavTextSizeDp(20)

                /*设置授权页面背景的图片*/
                .setPageBackgroundPath("page_background_color")
                /*设置logo的图片*/
                .setLogoImgPath("ic_launcher")

                /*设置一键登录按钮的背景图片*/
                .setLogBtnBackgroundPath("layout_fd6b21_30")
                .setLogBtnText("本机号码一键登录")

                .setAuthPageActIn("in_activity", "out_activity")
                //关闭页面退场动画
                .setAuthPageActOut("in_activity", "out_activity")
                /*协议前缀和后缀*/
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(mScreenOrientation)
                .create()
        );
    }
}
