/*
 * Writes info or error log lines under the tag "leonLog", replacing null or empty messages with a
 * placeholder; the constant showLog turns all output off.
 */
package com.leon.filemanagerlibrary.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    private static final String TAG = "leonLog";
    private static final boolean showLog = true;

    public static void log(String msg) {
        if (!showLog)
            return;
        Log.i(TAG, TextUtils.isEmpty(msg) ? "msg is null." : msg);
    }

    public static void e(String msg) {
        if (!showLog)
            return;
        Log.e(TAG, TextUtils.isEmpty(msg) ? "msg is null." : msg);
    }

}
