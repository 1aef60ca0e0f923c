/*
 * Converts between density-independent pixels and physical pixels using the context's display
 * density. It also reads the screen width and height in pixels from the window manager's default
 * display.
 */
package com.dorrevex.audioreading.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Multiplying by density and adding 0.5 before truncating rounds positive results to the
     * nearest pixel, so at density 2.75, 10 dp gives 28. If reading the resources throws, the dp
     * value is returned unchanged.
     */
    public static int dp2px(Context context, float dpValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * This is the inverse of dp2px, with the same rounding, so at density 2.75, 28 px gives 10. If
     * reading the resources throws, the pixel value is returned unchanged.
     */
    public static int px2dp(Context context, float pxValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / density + 0.5F);
    }

    public static int getPhoneWidthPixels(Context mContext) {
        WindowManager manager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // With no window manager, the metrics keep their newly constructed values.
        if (manager != null)
            manager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context mContext) {
        WindowManager manager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (manager != null)
            manager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
}
