/*
 * Shows a centred two-choice dialog whose title and confirm label can be changed, with a nested
 * callback interface for the confirm choice. Confirm calls the listener and then dismisses, cancel
 * only dismisses, and tapping outside also closes the dialog. The text views are looked up in
 * onCreate, so the two setters work only after the dialog has been created.
 */
package com.leon.filemanagerlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.utils.ScreenUtils;

public class YesNoDialog extends Dialog implements View.OnClickListener {
    private OnYesNoListener onYesNoListener;
    private TextView title_tv, cancel_tv, confirm_tv;

    public YesNoDialog(@NonNull Context context, int themeResId, OnYesNoListener onYesNoListener) {
        super(context, themeResId);
        this.onYesNoListener = onYesNoListener;
        setCanceledOnTouchOutside(true);
    }

    /**
     * This takes a String, so it is an overload beside Dialog's setTitle(CharSequence) and is
     * chosen for String arguments. It writes into title_tv, which stays null until initViews runs
     * in onCreate, so call it only after show().
     */
    public void setTitle(String title) {
        title_tv.setText(title);
    }

    /**
     * This has the same precondition as setTitle: confirm_tv is assigned only in onCreate, so call
     * this after the dialog is shown.
     */
    public void setRightText(String rightText) {
        confirm_tv.setText(rightText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_no);
        initParams();
        initViews();
    }

    private void initViews() {
        title_tv = findViewById(R.id.title_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);
    }

    private void initParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getInstance(getContext()).getScreenWidth() * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
            dismiss();
        }
        if (view.getId() == R.id.confirm_tv) {
            if (onYesNoListener != null) {
                onYesNoListener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * The callback is invoked only for the confirm choice. Cancel and outside taps give no
     * callback.
     */
    public interface OnYesNoListener {
        void onConfirm();
    }
}
