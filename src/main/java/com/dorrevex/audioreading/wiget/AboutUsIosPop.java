/*
 * Centered dialog that shows one line of text with an optional icon, a close control and a bottom
 * button row, and reports button taps to one listener the caller supplies. The constructors only
 * store the listener, a flag string and button texts. onCreate, run when the popup base builds the
 * view from the layout returned by getImplLayoutId, looks up the views and applies those values.
 * The flag picks the icon and also sets the content block's bottom margin.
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

import com.dorrevex.audioreading.utils.AppUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;

public class AboutUsIosPop extends CenterPopupView {
    /**
     * Public so a caller holding the pop can reach these three text views; they stay null until
     * onCreate has run.
     */
    public TextView tv_content,  tv_cancel, tv_sure;
    private View.OnClickListener onClickListener;
    private String flag;
    private String sureText, cancelText,contentText;
    ImageView img;
    public AboutUsIosPop(@NonNull Context context) {
        super(context);
    }

    public AboutUsIosPop(@NonNull Context context, View.OnClickListener onClickListener, String flag
            , String contentText, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.flag = flag;
        this.contentText = contentText;
        this.sureText = sureText;
    }

    public AboutUsIosPop(@NonNull Context context, View.OnClickListener onClickListener, String flag, String contentText,
                         String cancelText, String sureText) {
        super(context);
        this.onClickListener = onClickListener;
        this.flag = flag;
        this.contentText = contentText;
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
        img = findViewById(R.id.img);
        // Each compared flag value picks one drawable. "noImg" removes the image from the layout
        // and hides the close control while keeping its space (INVISIBLE, not GONE). Any other
        // value, such as "phone", leaves whatever image the layout declares.
        if (flag.equals("wx")){
            img.setImageResource(R.drawable.about_wx_ic);
        }else if (flag.equals("qq")){
            img.setImageResource(R.drawable.about_qq_ic);
        } else if (flag.equals("email")){
            img.setImageResource(R.drawable.about_email_ic);
        }else if (flag.equals("noImg")){
            img.setVisibility(View.GONE);
            findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        // The content block gets new wrap-content params, which replace the ones from the layout.
        // "phone" gets a 20dp bottom margin and every other flag gets 40dp, converted to pixels by
        // AppUtils.dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (flag.equals("phone")){
            params.setMargins(0,0,0,AppUtils.dp2px(getContext(),20));
        }else {
            params.setMargins(0,0,0,AppUtils.dp2px(getContext(),40));
        }
        params.gravity = Gravity.CENTER;
        findViewById(R.id.layout_content).setLayoutParams(params);


        // Both buttons hand the tapped view to the same listener, so a listener serving both has
        // to tell them apart by that view. The listener runs before dismiss, so it acts while the
        // pop is still showing.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dismiss();
            }
        });
        // With no sure text, the layout's own label stays.
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setText(sureText);
        }
        // The button row and its divider go only when both texts are null or empty. The
        // five-argument constructor sets no cancel text, so for those pops an empty sure text
        // alone hides the row.
        if (TextUtils.isEmpty(sureText) && TextUtils.isEmpty(cancelText)) {
            findViewById(R.id.view_line).setVisibility(View.GONE);
            findViewById(R.id.layout_operation).setVisibility(View.GONE);
        }

        // Close only dismisses; the listener is not called.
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_about_us_ios_title_nomal_pop;
    }
}
