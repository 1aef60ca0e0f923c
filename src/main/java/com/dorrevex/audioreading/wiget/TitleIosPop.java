/*
 * A centered confirm dialog that shows a title and a content text with up to two buttons. Both
 * buttons forward the clicked view to one shared View.OnClickListener and then dismiss, so the
 * caller tells them apart by the view passed in. A button is made visible only when its text is
 * non-empty. The divider line appears only when both texts are present. All texts and the listener
 * come from the constructors and are applied in onCreate.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;

public class TitleIosPop extends CenterPopupView {
    /**
     * The views are public, but they are only assigned in onCreate, so they are null before the
     * popup is created.
     */
    public TextView tv_cancel, tv_sure, tv_title, tv_content;
    private String cancelText;
    private String sureText;
    private String title;
    private String contentText;
    private View.OnClickListener onClickListener;

    /**
     * This constructor leaves the title, content, button texts and listener all unset.
     */
    public TitleIosPop(Context context) {
        super(context);
    }

    /**
     * Single-button form: cancelText stays null, so this class never makes the cancel button
     * visible.
     */
    public TitleIosPop(Context context, View.OnClickListener onClickListener, String title, String content, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.title = title;
        this.contentText = content;
        this.sureText = sureText;
    }

    /**
     * The two-button form. Both the cancel and the sure texts decide, in onCreate, which buttons
     * show.
     */
    public TitleIosPop(Context context, View.OnClickListener onClickListener, String title, String content, String cancelText, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.title = title;
        this.contentText = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(contentText);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it still sees the dialog open.
                onClickListener.onClick(v);
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dismiss();
            }
        });
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the sure button in
        // its layout state.
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(cancelText);
        }
        // The separator is shown only when both buttons are shown. With only sureText set, it
        // stays hidden.
        if (!TextUtils.isEmpty(sureText) && !TextUtils.isEmpty(cancelText)) {
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_ios_title_nomal_pop;
    }


}
