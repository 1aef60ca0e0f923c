/*
 * Centered consent dialog with refuse and agree buttons that report to an OnItemClickListener.
 * Each callback receives the pop itself, so the listener decides whether to dismiss it and what
 * follows. Neither button closes the dialog on its own.
 */
package com.dorrevex.audioreading.wiget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.activity.PrivacyAgreementActivity;

public class ProtocolPop2 extends CenterPopupView {
    private ProtocolPop2.OnItemClickListener mOnItemClickListener;
    private Activity mActivity;
    public ProtocolPop2(@NonNull Context context, OnItemClickListener onItemClickListener, Activity activity) {
        super(context);
        mOnItemClickListener = onItemClickListener;
        mActivity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        findViewById(R.id.tv_refuse2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the buttons do nothing and the dialog stays open.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onDisAgree2(ProtocolPop2.this);
                }
            }
        });
        findViewById(R.id.tv_agree2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onAgree2(ProtocolPop2.this);
                }
            }
        });
        // The agreement text opens the privacy agreement over the consent, through the activity given.
        findViewById(R.id.tv_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new activity starts on each tap, and the dialog stays open underneath it.
                mActivity.startActivity(new Intent(mActivity, PrivacyAgreementActivity.class));
            }
        });



    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.protocol_pop2;
    }

    /**
     * Both callbacks receive the pop that fired them, so one listener can serve more than one
     * dialog.
     */
    public interface OnItemClickListener{
        void onDisAgree2(ProtocolPop2 pop);
        void onAgree2(ProtocolPop2 pop);
    }
}
