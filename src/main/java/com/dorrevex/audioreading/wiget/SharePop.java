/*
 * Bottom share sheet with four targets. Each tap goes straight to the caller's listener, and the
 * sheet adds no behaviour of its own, not even closing on a tap.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrevex.audioreading.R;

public class SharePop extends BottomPopupView {
    /**
     * These fields stay null until onCreate looks the views up.
     */
    TextView tvQQ, tvWx,tvLink,tvCode;
    private View.OnClickListener onClickListener;
    public SharePop(@NonNull Context context, View.OnClickListener onClickListenerNew) {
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
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_pop;
    }
}
