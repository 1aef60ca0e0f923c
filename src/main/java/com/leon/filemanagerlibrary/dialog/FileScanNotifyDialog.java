/*
 * Shows a centred dialog with three tap targets that let the user pick a scan mode. Each target
 * passes its own number (1, 2 or 3) to the listener given to the constructor and then closes the
 * dialog. onCreate sets the content first, then sizes the window, then looks up the views, so the
 * click handlers exist only once the dialog has been created. Tapping outside cancels the dialog
 * without calling the listener.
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
import com.leon.filemanagerlibrary.listener.OnFileScanNotifyListener;
import com.leon.filemanagerlibrary.utils.ScreenUtils;

public class FileScanNotifyDialog extends Dialog implements View.OnClickListener {
    private OnFileScanNotifyListener onFileScanNotifyListener;
    private TextView scan_1_btn_tv, scan_2_btn_tv, scan_3_btn_tv;

    public FileScanNotifyDialog(@NonNull Context context, int themeResId, OnFileScanNotifyListener onFileScanNotifyListener) {
        super(context, themeResId);
        this.onFileScanNotifyListener = onFileScanNotifyListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_scan_notify);
        initParams();
        initViews();
    }

    private void initViews() {
        scan_1_btn_tv = findViewById(R.id.scan_1_btn_tv);
        scan_1_btn_tv.setOnClickListener(this);
        scan_2_btn_tv = findViewById(R.id.scan_2_btn_tv);
        scan_2_btn_tv.setOnClickListener(this);
        scan_3_btn_tv = findViewById(R.id.scan_3_btn_tv);
        scan_3_btn_tv.setOnClickListener(this);
    }

    private void initParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80% of the screen width, truncated by the cast, so a 1080 px wide screen
        // gives 864 px.
        params.width = (int) (ScreenUtils.getInstance(getContext()).getScreenWidth() * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        // The window background is made transparent so only the layout's own background is drawn,
        // not the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // Each branch checks for a null listener before calling it but dismisses either way, so a
        // dialog built with no listener still closes on any of the three taps.
        if (view.getId() == R.id.scan_1_btn_tv) {
            if (onFileScanNotifyListener != null) {
                onFileScanNotifyListener.onScanModelSelect(1);
            }
            dismiss();
        }
        if (view.getId() == R.id.scan_2_btn_tv) {
            if (onFileScanNotifyListener != null) {
                onFileScanNotifyListener.onScanModelSelect(2);
            }
            dismiss();
        }
        if (view.getId() == R.id.scan_3_btn_tv) {
            if (onFileScanNotifyListener != null) {
                onFileScanNotifyListener.onScanModelSelect(3);
            }
            dismiss();
        }
    }
}
