/*
 * Gives typed access to the home fragment layout: a LinearLayout root holding two Banners, a
 * Toolbar, a RecyclerView, an ImageView, a TextView and two FrameLayouts. inflate builds the view
 * tree and always delegates to bind. bind resolves the eight children once in a fixed order and
 * stores them in final fields, so later code can use them without further searches or null checks.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;
import com.youth.banner.Banner;

public final class LayoutHomeFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * bannerTop and banner are two separate Banner views found under different ids, so neither field
   * stands in for the other.
   */
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ImageView imgSoftware;

  @NonNull
  public final FrameLayout layoutNews;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  private LayoutHomeFrgBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerContainer, @NonNull Banner bannerTop,
      @NonNull ImageView imgSoftware, @NonNull FrameLayout layoutNews, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.bannerTop = bannerTop;
    this.imgSoftware = imgSoftware;
    this.layoutNews = layoutNews;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params to the root without adding it. addView below then attaches it only when requested.
    View root = inflater.inflate(R.layout.layout_home_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFrgBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the same order as the fields. If, say, img_software is absent, the
    // first three succeed, id is left at R.id.img_software, and the exception names that id.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.img_software;
      ImageView imgSoftware = rootView.findViewById(id);
      if (imgSoftware == null) {
        break missingId;
      }

      id = R.id.layout_news;
      FrameLayout layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast to LinearLayout to
      // match the declared root field type.
      return new LayoutHomeFrgBinding((LinearLayout) rootView, banner, bannerContainer, bannerTop,
          imgSoftware, layoutNews, myToolbar, recyclerView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
