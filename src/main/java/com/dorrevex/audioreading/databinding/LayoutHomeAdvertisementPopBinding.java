/*
 * Binds the home advertisement pop layout, exposing its RelativeLayout root together with a
 * Banner, two FrameLayouts and a close ImageView as final fields. Both inflate overloads inflate
 * the layout and then route through bind. bind looks up the four children once, in declaration
 * order, and either returns a fully populated instance or throws naming the missing id.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;
import com.youth.banner.Banner;

public final class LayoutHomeAdvertisementPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerAdv;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView homeAdvClose;

  @NonNull
  public final FrameLayout layoutBanner;

  private LayoutHomeAdvertisementPopBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerAdv, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView homeAdvClose, @NonNull FrameLayout layoutBanner) {
    this.rootView = rootView;
    this.bannerAdv = bannerAdv;
    this.bannerContainer = bannerContainer;
    this.homeAdvClose = homeAdvClose;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdvertisementPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdvertisementPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_advertisement_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdvertisementPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_adv;
      // The target type comes from the assignment, so a view with this id that is not a Banner
      // fails with a ClassCastException rather than reaching the null check.
      Banner bannerAdv = rootView.findViewById(id);
      if (bannerAdv == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.home_adv_close;
      ImageView homeAdvClose = rootView.findViewById(id);
      if (homeAdvClose == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = rootView.findViewById(id);
      if (layoutBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; bind called on any other root type
      // throws ClassCastException here, after all children were found.
      return new LayoutHomeAdvertisementPopBinding((RelativeLayout) rootView, bannerAdv,
          bannerContainer, homeAdvClose, layoutBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
