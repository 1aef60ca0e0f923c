/*
 * Starts an activity, with extras when a Bundle is given, and then overrides its transition with
 * the in_activity/out_activity pair. outActivity only sets the left-sliding pair, so a caller
 * invokes it right after its own finish() or startActivity().
 */
package com.garribex.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.common.R;

/**
 * Starts screens with the app's own enter animation, and plays the exit animation.
 */
public class ActivityAnimationUtils {

    public static void inActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // overridePendingTransition applies to the transition just requested, so it has to follow
        // startActivity.
        inActivity(activity);
    }

    public static void inActivity(Activity activity, Class<?> clazz) {
        inActivity(activity, clazz, null);
    }

    public static void inActivity(Activity activity) {
        activity.overridePendingTransition(R.anim.in_activity, R.anim.out_activity);
    }

    public static void outActivity(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_left);
    }
}
