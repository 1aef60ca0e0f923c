package com.dorrevex.audioreading.utils;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * A style of the one-tap login page. init picks it by type: 0 the app's own XML layout
 * (CustomXmlConfig), any other the SDK's full-screen portrait page (FullPortConfig).
 */
public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        if (type == 0) {
            return new CustomXmlConfig(activity, authHelper);
        }
        return new FullPortConfig(activity, authHelper);
    }

    public abstract void configAuthPage();

    public void onResume() {
    }
}
