/*
 * Single-method callback that receives a Bitmap through onFinish.
 */
package com.garribex.common.listener;

import android.graphics.Bitmap;

public interface CropListener {//剪切监听器
    void onFinish(Bitmap bitmap);
}
