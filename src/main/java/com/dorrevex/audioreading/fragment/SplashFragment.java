/*
 * Shows one advert image. newInstance stores a NovelAdvertOneBean in the arguments under "data",
 * and initView reads it back and has Glide load its advert image into the img_view ImageView.
 */
package com.dorrevex.audioreading.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garribex.common.base.BaseFragment;
import com.garribex.common.bean.NovelAdvertOneBean;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.databinding.LayoutSplashFrgmentBinding;

public class SplashFragment extends BaseFragment<LayoutSplashFrgmentBinding> {

    public static SplashFragment newInstance(NovelAdvertOneBean advertListBean) {
        Bundle args = new Bundle();
        args.putParcelable("data",advertListBean);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The fragment must be built through newInstance, because only that method puts the "data"
        // argument in place.
        NovelAdvertOneBean advertListBean = getArguments().getParcelable("data");
        ImageView imgView = view.findViewById(R.id.img_view);
        Glide.with(this).load(advertListBean.getNovelAdvertImage()).into(imgView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_splash_frgment;
    }
}
