package com.garribex.common.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garribex.common.R;

public class CustomProgressDialog extends Dialog {

    private static CustomProgressDialog customProgressDialog;

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Each call replaces the shared static instance, so only the most recently created dialog is
     * held, and only until it stops. A touch outside the dialog does not dismiss it.
     */
    public static CustomProgressDialog createDialog(Context context) {
        customProgressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.loading_dialog);

        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);

        return customProgressDialog;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customProgressDialog == this) {
            customProgressDialog = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // The image is looked up on this dialog itself. Nothing is animated until the loading
        // layout has been set on it.
        ImageView imageView = findViewById(R.id.iv_loading);
        if (imageView == null) {
            return;
        }

        // Runs on every focus change, both gained and lost, so the rotation restarts each time.
        RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        imageView.startAnimation(rotateAnimation);
        LinearLayout layout = this.findViewById(R.id.layout_loading);

        layout.setAlpha(0.3F);
    }

    public CustomProgressDialog setTitile(String strTitle) {
        return this;
    }


    public CustomProgressDialog setMessage(String strMessage) {
        return this;
    }

}
