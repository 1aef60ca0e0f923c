/*
 * Sets up the one-key phone number login page of the auth SDK to show the custom XML layout
 * layout_one_key_login along with the SDK's own widgets. configAuthPage clears the XML and view
 * registrations any other page style left on the shared mAuthHelper, registers the layout, then
 * sets the page options in one AuthUIConfig. The helper and activity come from BaseUIConfig, and
 * every setting here goes through that helper.
 */
package com.dorrevex.audioreading.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dorrevex.audioreading.R;

public class CustomXmlConfig extends BaseUIConfig {
    /**
     * 授权页布局配置（自定义XML布局）
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);

    }


    @Override
    public void configAuthPage() {

        // Both removals run before the new layout is added, so a layout or view registered by
        // another page style on the same helper does not also show on this page.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        //安卓8.0使用BEHIND，其余为传感器竖屏
        int mScreenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        /*自定义XML布局*/
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_login, new AbstractPnsViewDelegate() {
                    // No view in the layout gets a listener or any change here, so the XML is
                    // shown exactly as written.
                    @Override
                    public void onViewCreated(View view) {
                    }
                })
                .build());

        // The checkbox is hidden and also starts unticked. The logo, background and button images,
        // and the enter and exit animations, are passed as resource names rather than R ids, so
        // renaming any of those resources means changing these strings too.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                /*授权页的APP协议文字*/
                .setAppPrivacyOne("《用户协议》", "https://docs.example/agreement/service.html")
                .setAppPrivacyTwo("《隐私协议》", "https://docs.example/agreement/privacy.html")


                //协议文字颜色
                .setAppPrivacyColor(Color.GRAY,Color.parseColor("#002E00"))
                //导航栏是否隐藏
                .setNavHidden(false)
                //logo是否隐藏
                .setLogoHidden(false)
                //隐藏slogan
                .setSloganHidden(true)
                //隐藏切换账号
                .setSwitchAccHidden(true)
                //复选框默认状态
                .setPrivacyState(false)
                //隐藏复选框
                .setCheckboxHidden(true)


                .setLightColor(true)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)


                /*设置号码栏文字大小和颜色*/
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)


                /*设置入场动画*/
                .setAuthPageActIn("in_activity", "out_activity")
                //关闭页面退场动画
                .setAuthPageActOut("in_activity", "out_activity")

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")


                /*设置授权页面背景的图片*/
                .setPageBackgroundPath("page_background_color")
                /*设置logo的图片*/
                .setLogoImgPath("mytel_app_launcher")

                /*设置一键登录按钮的背景图片*/
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnText("本机号码一键登录")


                .setScreenOrientation(mScreenOrientation)
                .create());
    }



}
