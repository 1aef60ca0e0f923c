/*
 * Centered dialog that shows one contact entry: the bean's contact text fills the content line,
 * and its image is loaded into the icon with Glide. The content block's bottom margin is fixed.
 * Only the sure button calls the listener; cancel and close just dismiss. Button texts replace the
 * layout's labels when non-empty, and the button row is hidden when both are empty.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garribex.common.bean.NovelContactBean;
import com.dorrevex.audioreading.utils.AppUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;

public class NewAboutUsIosPop extends CenterPopupView {
    public TextView tv_content,  tv_cancel, tv_sure;
    private View.OnClickListener onClickListener;
    private String flag;
    private String sureText, cancelText;
    private NovelContactBean contact;
    ImageView img;
    public NewAboutUsIosPop(@NonNull Context context) {
        super(context);
    }

    public NewAboutUsIosPop(@NonNull Context context, View.OnClickListener onClickListener, String flag
            , NovelContactBean contact, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.flag = flag;
        this.contact = contact;
        this.sureText = sureText;
    }

    public NewAboutUsIosPop(@NonNull Context context, View.OnClickListener onClickListener, String flag, NovelContactBean contact,
                            String cancelText, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.flag = flag;
        this.contact = contact;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        // contact is read without a check, so the pop must be built with one of the constructors
        // that take the bean.
        tv_content.setText(contact.getNovelContactMode());
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        img = findViewById(R.id.img);
        // Glide loads the image asynchronously, so it appears once loading finishes, tied to the
        // pop's context.
        Glide.with(getContext()).load(contact.getNovelContactImage()).into(img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 20dp bottom margin, converted by AppUtils.dp2px. The new params replace the ones
        // from the layout.
        params.setMargins(0,0,0,AppUtils.dp2px(getContext(),20));
        params.gravity = Gravity.CENTER;
        findViewById(R.id.layout_content).setLayoutParams(params);
        // Cancel only closes, so the caller hears of the sure tap alone.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The listener runs before dismiss, so it acts while the pop is still showing.
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        // The five-argument constructor sets no cancel text, so for those pops the sure text alone
        // decides whether the row and divider stay.
        if (TextUtils.isEmpty(sureText) && TextUtils.isEmpty(cancelText)) {
            findViewById(R.id.view_line).setVisibility(View.GONE);
            findViewById(R.id.layout_operation).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Uses the same layout as AboutUsIosPop, so the ids looked up above must exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_about_us_ios_title_nomal_pop;
    }
}
