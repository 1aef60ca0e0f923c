package com.dorrevex.audioreading.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityManager {

    /**
     * The activity now on top, or null when none is open.
     */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
