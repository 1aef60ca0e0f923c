/*
 * Bottom sheet of share targets that forwards every tap, unchanged, to one click listener from the
 * caller. It never closes itself, so the listener has to tell the targets apart by the view it
 * receives, and closing is left to the caller.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrevex.audioreading.R;

public class BookSharePop extends BottomPopupView {
    TextView tvQQ, tvWx,tvLink,tvCode;
    private View.OnClickListener onClickListener;

    public BookSharePop(@NonNull Context context, View.OnClickListener onClickListenerNew) {
        super(context);
        this.onClickListener = onClickListenerNew;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvQQ = findViewById(R.id.tv_qq_share);
        tvWx = findViewById(R.id.tv_wx_share);
        tvLink = findViewById(R.id.tv_share_link);
        tvCode = findViewById(R.id.tv_share_code);
        tvQQ.setOnClickListener(onClickListener);
        tvWx.setOnClickListener(onClickListener);
        tvLink.setOnClickListener(onClickListener);
        tvCode.setOnClickListener(onClickListener);
        // The email and download targets have no field and are wired through a lookup alone.
        findViewById(R.id.tv_share_email).setOnClickListener(onClickListener);
        findViewById(R.id.tv_share_link).setOnClickListener(onClickListener);
        findViewById(R.id.tv_share_code).setOnClickListener(onClickListener);
        findViewById(R.id.tv_share_download).setOnClickListener(onClickListener);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_book_share_pop;
    }
}
