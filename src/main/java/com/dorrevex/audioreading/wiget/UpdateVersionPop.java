/*
 * A centered dialog for an update prompt, showing one content text and two buttons. Both buttons
 * receive the caller's View.OnClickListener directly. The dialog never dismisses itself, so the
 * caller's listener decides what each button does and whether to close.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;

public class UpdateVersionPop extends CenterPopupView {
    public TextView tv_cancel, tv_sure, tv_content;
    private String cancelText;
    private String sureText;
    private String contentText;
    private View.OnClickListener onClickListener;

    /**
     * This constructor leaves the content, button texts and listener unset.
     */
    public UpdateVersionPop(Context context) {
        super(context);
    }

    public UpdateVersionPop(Context context, View.OnClickListener onClickListener, String content, String cancelText, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.contentText = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(contentText);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        // No wrapper is added around the listener, so no dismiss happens on click.
        tv_cancel.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);
        // The texts are set with no visibility check, so both buttons keep their layout visibility
        // even when a text is null or empty.
        tv_sure.setText(sureText);
        tv_cancel.setText(cancelText);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_update_version_pop;
    }


}
