/*
 * Shows a short toast on each broadcast it receives, then opens ListeningBookActivity with a
 * launcher-style intent.
 */
package com.dorrevex.audioreading.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garribex.common.utils.ToastUtil;
import com.dorrevex.audioreading.activity.ListeningBookActivity;
import com.dorrevex.audioreading.utils.ActivityManager;

public class NotificationClickReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationClickReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        ToastUtil.showMsg(context, "点击了");

        ActivityManager.getCurrentActivity();
        final Intent intents = new Intent(Intent.ACTION_MAIN);
        intents.addCategory(Intent.CATEGORY_LAUNCHER);
        intents.setClass(context, ListeningBookActivity.class);
        // Starting an activity from a receiver's Context needs FLAG_ACTIVITY_NEW_TASK, since there
        // is no calling activity task to join.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intents);
    }
}
