package com.garribex.common.utils;

/**
 * Holds the SharedPreferences file names and the key strings used to store app configuration and
 * user info, such as the login token and the invite code.
 */
public class SPConstants {
    //缓存名
    public static final String SP_NAME_APP_CONFIG = "SP_NAME_APP_CONFIG";//APP配置
    public static final String SP_NAME_USER_INFO = "SP_NAME_USER_INFO";//用户信息

    //key
    public static String SP_KEY_TOKEN = "SP_KEY_TOKEN";//登录凭证
    public static String SP_KEY_SHARE_CODE = "SP_KEY_SHARE_CODE";//分享的邀请码
    public static String SP_KEY_SHOW_PROTOCOL  = "SP_KEY_SHOW_PROTOCOL";
    public static String SP_KEY_NAME = "SP_KEY_NAME";
}
