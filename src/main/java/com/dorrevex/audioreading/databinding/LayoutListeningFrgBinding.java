/*
 * Holds typed references to the views of a screen layout with a LinearLayout root: a Toolbar, a
 * TabLayout, a ViewPager, an ImageView, a LinearLayout and a TextView. Whether the caller inflates
 * through inflate or supplies an existing root, building the binding ends in bind. bind resolves
 * the six children in declaration order and stops at the first one absent, reporting its resource
 * name in a NullPointerException. Nothing is stored unless every lookup succeeds.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrevex.audioreading.R;

public final class LayoutListeningFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancelDel;

  @NonNull
  public final ViewPager viewPager;

  private LayoutListeningFrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layoutOption, @NonNull Toolbar myToolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCancelDel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layoutOption = layoutOption;
    this.myToolbar = myToolbar;
    this.tabLayout = tabLayout;
    this.tvCancelDel = tvCancelDel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by addView afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_listening_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningFrgBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block is a single exit for every failed lookup. Each break skips the constructor
    // and falls through to the error path with id still set to the ID just tried.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = rootView.findViewById(id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_del;
      TextView tvCancelDel = rootView.findViewById(id);
      if (tvCancelDel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutListeningFrgBinding((LinearLayout) rootView, imgDelete, layoutOption,
          myToolbar, tabLayout, tvCancelDel, viewPager);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, for example
    // one ending in id/tabLayout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
