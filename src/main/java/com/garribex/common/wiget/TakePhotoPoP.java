/*
 * Shows a bottom XPopup sheet with take-photo, pick-photo and cancel buttons that all forward to
 * one listener given at construction; the caller tells them apart by view id.
 */
package com.garribex.common.wiget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garribex.common.R;
import com.lxj.xpopup.core.BottomPopupView;

public class TakePhotoPoP extends BottomPopupView {


    TextView takePhotoBtn;
    TextView cancelBtn;
    TextView pickPhotoBtn;

    private OnClickListener onClickListener;

    /**
     * This constructor stores no listener, so in onCreate the three buttons are given a null
     * listener and taps on them do nothing.
     */
    public TakePhotoPoP(@NonNull Context context) {
        super(context);
    }

    public TakePhotoPoP(@NonNull Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    /**
     * Layout whose button ids onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        takePhotoBtn = findViewById(R.id.takePhotoBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        pickPhotoBtn = findViewById(R.id.pickPhotoBtn);

        takePhotoBtn.setOnClickListener(onClickListener);
        cancelBtn.setOnClickListener(onClickListener);
        pickPhotoBtn.setOnClickListener(onClickListener);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
