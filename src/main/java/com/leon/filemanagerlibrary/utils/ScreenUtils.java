/*
 * Answers screen size questions from a Context held in a static field: display width and height,
 * status bar height, full physical height, and whether the screen is tall enough to count as
 * full-screen. The first Context given to getInstance is kept for good, and the static methods
 * read that same field. getScreenRealHeight caches one measured size per orientation, and
 * isAllScreenDevice caches its answer after its first call.
 */
package com.leon.filemanagerlibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕相关工具类
 */
public class ScreenUtils {
    private static Context context = null;
    private static ScreenUtils utils = null;

    public static ScreenUtils getInstance(Context applicationContext) {
        // Later calls keep the first Context even when a different one is passed.
        if (null == context) {
            context = applicationContext;
        }

        if (null == utils) {
            synchronized (ScreenUtils.class) {
                utils = new ScreenUtils();
            }
        }

        return utils;
    }

    /**
     * Uses the default display's reported width; getScreenRealHeight uses getRealSize instead,
     * which takes in the full panel.
     */
    public int getScreenWidth() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        manager.getDefaultDisplay().getHeight();
        return width;
    }

    public int getScreenHeight() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getWidth();
        return manager.getDefaultDisplay().getHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks the dimension up by name among the platform's resources. getIdentifier gives 0
        // when the name is not found, so the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



    /**
     * Index 0 holds the portrait size and index 1 the landscape size. Each slot is measured once
     * and then reused for the rest of the process.
     */
    private static volatile Point[] mRealSizes = new Point[2];

    //这里要注意横竖屏的兼容
    public static int getScreenRealHeight() {
        // getRealSize needs API 17, so older versions fall back to the display metrics height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getScreenHeight2();
        }
        int orient = 0;
        Context context = ScreenUtils.context;
        if (context != null) {
            orient = context.getResources().getConfiguration().orientation;
        } else {
            return getScreenHeight2();
        }
        // Any orientation other than portrait, including undefined, uses the landscape slot.
        int mOffset = orient == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT : LANDSCAPE;
        if (mRealSizes[mOffset] == null) {
            if (context != null) {
                WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (null != manager) {
                    Display display = manager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    mRealSizes[mOffset] = point;
                } else {
                    return getScreenHeight2();
                }
            } else {
                WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (null != manager) {
                    Display display = manager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    mRealSizes[mOffset] = point;
                } else {
                    return getScreenHeight2();
                }
            }
        }
        // Returns y of the cached point. For example, a point of 1080x2340 stored in slot 0 gives
        // 2340.
        return mRealSizes[mOffset].y;
    }

    public static int getScreenHeight2() {
        if (context != null) {
            // Returns 0 when no Context has been stored yet.
            return context.getResources().getDisplayMetrics().heightPixels;
        } else {
            return 0;
        }
    }


    private static volatile boolean mIsAllScreenDevice;
    private static volatile boolean mHasCheckAllScreen;
    private static final int PORTRAIT = 0;
    private static final int LANDSCAPE = 1;

    /**
     * check if is full screen
     *
     * @return if true, your can check notch of phone
     */
    public static boolean isAllScreenDevice() {
        // The answer is worked out once per process; later calls return the cached flag.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before API 21 the method returns false, and that false stays cached.
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float sWidth, sHeight;
            // Orders the sides so the ratio is always long side over short side, whatever the
            // orientation.
            if (point.x < point.y) {
                sWidth = point.x;
                sHeight = point.y;
            } else {
                sWidth = point.y;
                sHeight = point.x;
            }
            // A ratio of 1.97 or more counts as full-screen. 1080x2340 gives about 2.17 and
            // passes; 1080x1920 gives about 1.78 and does not.
            if (sHeight / sWidth >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }
}
