package com.garribex.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's folder for cached pictures, made when missing.
     */
    public static File getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        return dir;
    }
}
