/*
 * Shows a centred confirm/cancel dialog for a file selection. Only the confirm target calls the
 * listener's onConfirm, and both targets close the dialog. The window is sized and the views are
 * wired in onCreate, after the content view is set.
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
import com.leon.filemanagerlibrary.listener.OnFileSelectedDialogListener;
import com.leon.filemanagerlibrary.utils.ScreenUtils;

public class FileSelectedDialog extends Dialog implements View.OnClickListener {
    private TextView cancel_btn_tv, confirm_btn_tv;
    private OnFileSelectedDialogListener onFileSelectedDialogListener;

    public FileSelectedDialog(@NonNull Context context, int themeResId, OnFileSelectedDialogListener onFileSelectedDialogListener) {
        super(context, themeResId);
        this.onFileSelectedDialogListener = onFileSelectedDialogListener;
        // Outside taps do not close this dialog, so the user must press cancel or confirm, or use
        // the back key, which Dialog handles by default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_selected);
        initParams();
        initViews();
    }

    private void initParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 88% of the screen width, truncated by the cast, so 1080 px becomes 950 px
        // (950.4 before the cast).
        params.width = (int) (ScreenUtils.getInstance(getContext()).getScreenWidth() * 0.88);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initViews() {
        cancel_btn_tv = findViewById(R.id.cancel_btn_tv);
        cancel_btn_tv.setOnClickListener(this);
        confirm_btn_tv = findViewById(R.id.confirm_btn_tv);
        confirm_btn_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses and never notifies the listener, so callers cannot tell cancel
        // apart from a back press.
        if (view.getId() == R.id.cancel_btn_tv) {
            dismiss();
        }
        if (view.getId() == R.id.confirm_btn_tv) {
            if (onFileSelectedDialogListener != null) {
                onFileSelectedDialogListener.onConfirm();
            }
            dismiss();
        }
    }
}
