/*
 * Keeps the one shown progress dialog in a static field so that any caller can close it later.
 */
package com.garribex.common.utils;

import android.content.Context;

import com.garribex.common.wiget.CustomProgressDialog;

/**
 * Shows one CustomProgressDialog at a time.
 */
public class LoadingDialogUtils {

    private static CustomProgressDialog dialog;

    public static void showProgress(Context context) {
        showProgress(context, null);
    }

    public static void showProgress(Context context, String message) {
        // Closing the old dialog first means no shown dialog is left without a reference.
        dismiss();
        dialog = CustomProgressDialog.createDialog(context).setMessage(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
