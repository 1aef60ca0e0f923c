/*
 * Shows a message as a toast centred on screen with a custom layout. show and showLong only choose
 * the short or long duration and hand off to one private builder, which inflates the layout, fills
 * its text view and displays the toast.
 */
package com.leon.filemanagerlibrary.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.filemanagerlibrary.R;

public class MyToast {

    /**
     * 显示文字较少的Toast
     * @param context
     * @param message 需要吐司的信息
     */
    public static void show(Context context,String message) {
        show(context,message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示文字较多的Toast
     * @param context
     * @param message 需要吐司的信息
     */
    public static void showLong(Context context,String message) {
        show(context,message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String massage, int show_length) {

        // Null or empty input gets a fixed placeholder text, so the toast is never blank.
        String message = TextUtils.isEmpty(massage) ? "吐司消息为空" : massage;

        View view = LayoutInflater.from(context).inflate(R.layout.widget_my_toast,null);
        TextView toastTv = view.findViewById(R.id.toast_tv);
        toastTv.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(show_length);
        toast.setView(view);
        toast.show();
    }
}
