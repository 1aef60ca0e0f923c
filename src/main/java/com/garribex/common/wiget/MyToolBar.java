/*
 * Extends the appcompat Toolbar to drive child views found by id once its layout is inflated: a
 * centered title, a right-side text and background, left and right images and a back image. Each
 * setter makes its view visible and then fills it, so callers show only the parts they set. Every
 * setter relies on onFinishInflate having run first, since the view fields are assigned there.
 */
package com.garribex.common.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garribex.common.R;

public class MyToolBar extends Toolbar {


    public MyToolBar(Context context) {
        super(context);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private TextView mTxtMiddleTitle;
    private ImageView back, right_img, left_img;
    private TextView mTxtRightTitle;
    private TextView barRightBg;

    /**
     * Views are looked up on the toolbar itself, so they must be children declared inside it in
     * XML; an id that is not found leaves its field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTxtMiddleTitle = findViewById(R.id.title);
        back = findViewById(R.id.return_back);

        mTxtRightTitle = findViewById(R.id.bar_right);
        right_img = findViewById(R.id.right_img);
        left_img = findViewById(R.id.left_img);
        barRightBg = findViewById(R.id.bar_right_bg);


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    public void setMainTitle(String text) {
        // The built-in toolbar title is set to a single space so it shows no text beside the
        // centered one.
        this.setTitle(" ");
        mTxtMiddleTitle.setVisibility(View.VISIBLE);
        mTxtMiddleTitle.setText(text);
    }

    public void setRightTitle(String text) {
        this.setTitle(" ");
        mTxtRightTitle.setVisibility(VISIBLE);
        mTxtRightTitle.setText(text);
    }

    public void setRightTitleColor(int txt_color) {
        mTxtRightTitle.setVisibility(View.VISIBLE);
        // txt_color is a color resource id resolved through the resources, unlike
        // setToolBarBackground, which takes a color value directly.
        mTxtRightTitle.setTextColor(getResources().getColor(txt_color));
    }

    public void setOnRightTitleClick(OnClickListener onClickListener) {
        mTxtRightTitle.setOnClickListener(onClickListener);
    }

    public void setBackShow() {
        back.setVisibility(View.VISIBLE);

    }

    public void setRightImg(int img) {
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(img);
    }

    public void setBarRightImgShow() {
        barRightBg.setVisibility(View.VISIBLE);
    }

    public void setLeftImg(int img) {
        left_img.setVisibility(View.VISIBLE);
        left_img.setImageResource(img);
    }

    /**
     * Same as the one-argument overload, but also attaches the click listener to the left image.
     */
    public void setLeftImg(int img, OnClickListener onClickListener) {
        left_img.setVisibility(View.VISIBLE);
        left_img.setImageResource(img);
        left_img.setOnClickListener(onClickListener);
    }

    public void setRightImgClick(OnClickListener onClickListener) {
        right_img.setOnClickListener(onClickListener);

    }

    public void setMinddleTitleColor(int txt_color) {
        mTxtMiddleTitle.setVisibility(View.VISIBLE);
        mTxtMiddleTitle.setTextColor(getResources().getColor(txt_color));
    }

    public void setToolBarBackground(int color) {
        this.setBackgroundColor(color);
    }

}
