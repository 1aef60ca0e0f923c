/*
 * Popup anchored to a view, through the AttachPopupView base, offering read and delete actions.
 * Both taps go unchanged to the caller's listener, which must tell them apart by view. The pop
 * does not dismiss itself, so closing is left to the caller.
 */
package com.dorrevex.audioreading.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.dorrevex.audioreading.R;

@SuppressLint("ViewConstructor")
public class NoticeOperationPop extends AttachPopupView {
    private View.OnClickListener onClickListener;
    public NoticeOperationPop(@NonNull Context context, View.OnClickListener onClickListenerNew) {
        super(context);
        this.onClickListener = onClickListenerNew;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_read).setOnClickListener(onClickListener);
        findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_notice_operation;
    }
}
