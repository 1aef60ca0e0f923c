// Stand-in for the Aliyun feedback SDK (com.alibaba.sdk.android.feedback), not served: there is no feedback service,
// so nothing is unread, and the feedback screen is the app's own HelpAndFeedBackActivity.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

public class FeedbackAPI {
    private static Context context;

    /** Call once from Application.onCreate. */
    public static void init(Application application) {
        context = application;
    }

    public static void openFeedbackActivity() {
        context.startActivity(new Intent().setClassName(context, "com.dorrevex.audioreading.activity.HelpAndFeedBackActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }
}
