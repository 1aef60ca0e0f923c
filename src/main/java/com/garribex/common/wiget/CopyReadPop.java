/*
 * Shows a centered XPopup dialog holding a text passed at construction, with three tappable views
 * (join, read, close) that all report to one caller-supplied click listener, which tells them
 * apart by view id.
 */
package com.garribex.common.wiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garribex.common.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CopyReadPop extends CenterPopupView {


    private View.OnClickListener onClickListener;
    private String content;

    private TextView tvContent;

    /**
     * The text and listener are only stored here; they reach the views in onCreate, after the
     * layout from getImplLayoutId has been inflated.
     */
    public CopyReadPop(@NonNull Context context, String content, View.OnClickListener onClickListener) {
        super(context);
        this.content = content;
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        findViewById(R.id.tv_join).setOnClickListener(onClickListener);
        findViewById(R.id.tv_read).setOnClickListener(onClickListener);
        findViewById(R.id.img_close).setOnClickListener(onClickListener);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_copy_read;
    }
}
