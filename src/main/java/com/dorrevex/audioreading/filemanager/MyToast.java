/*
 * Shows a centred toast with a custom layout, built from the application context in MyApplication
 * so callers need no Context. show and showLong differ only in duration, and both go through the
 * private overload. That overload replaces a null or empty message with fixed fallback text before
 * inflating the view.
 */
package com.dorrevex.audioreading.filemanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrevex.audioreading.MyApplication;
import com.dorrevex.audioreading.R;

public class MyToast {
    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int show_length) {
        String msg = TextUtils.isEmpty(message) ? "message is null" : message;

        Context context = MyApplication.Companion.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.widget_my_toast, null);
        TextView toast_tv = view.findViewById(R.id.toast_tv);
        toast_tv.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(show_length);
        toast.setView(view);
        toast.show();
    }
}
