/*
 * Binds R.layout.layout_my, whose LinearLayout root holds a Banner, a FrameLayout, a
 * CircleImageView, an ImageView, two member layouts and fourteen text views. The static inflate
 * overloads create the tree and pass it to bind. bind looks up each of the twenty children in a
 * fixed order and either returns a binding with every public field filled or throws naming the
 * first id it could not find. The fields are final, so a binding always refers to the tree it was
 * built from, and inflating again yields a new, separate set of views.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garribex.common.wiget.CircleImageView;
import com.dorrevex.audioreading.R;
import com.youth.banner.Banner;

public final class LayoutMyBinding implements ViewBinding {
  /**
   * The view that getRoot returns; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final LinearLayout layoutHadMember;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNovelUserExpireTime;

  @NonNull
  public final TextView tvNovelUserUId;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSoftware;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which ensures that every argument was found. The
   * argument order must match the field list one for one.
   */
  private LayoutMyBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerContainer, @NonNull CircleImageView imgHeader,
      @NonNull ImageView imgMember, @NonNull LinearLayout layoutHadMember,
      @NonNull RelativeLayout layoutMember, @NonNull TextView tvAboutUs,
      @NonNull TextView tvConsumption, @NonNull TextView tvCopy, @NonNull TextView tvHelp,
      @NonNull TextView tvInfo, @NonNull TextView tvLogout,
      @NonNull TextView tvNovelUserExpireTime, @NonNull TextView tvNovelUserUId,
      @NonNull TextView tvSet, @NonNull TextView tvShare, @NonNull TextView tvSoftware,
      @NonNull TextView tvState, @NonNull TextView tvTips, @NonNull TextView tvUserName) {
    // These are plain field assignments. The constructor does no null checks of its own, so it
    // depends on bind having found every view.
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.imgHeader = imgHeader;
    this.imgMember = imgMember;
    this.layoutHadMember = layoutHadMember;
    this.layoutMember = layoutMember;
    this.tvAboutUs = tvAboutUs;
    this.tvConsumption = tvConsumption;
    this.tvCopy = tvCopy;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
    this.tvLogout = tvLogout;
    this.tvNovelUserExpireTime = tvNovelUserExpireTime;
    this.tvNovelUserUId = tvNovelUserUId;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvSoftware = tvSoftware;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, never a copy.
    return rootView;
  }

  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent is given, nothing is attached, and the root
    // keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of the parent, and that root
    // is what bind casts. Attaching is done separately, so the same code serves both cases.
    View root = inflater.inflate(R.layout.layout_my, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so if several ids are absent the message names the earliest
      // one, and banner is checked before anything else.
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

      id = R.id.img_header;
      // findViewById's generic result is cast to the declared type, so a different widget class
      // under img_header would fail with ClassCastException.
      CircleImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_member;
      ImageView imgMember = rootView.findViewById(id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.layout_had_member;
      LinearLayout layoutHadMember = rootView.findViewById(id);
      if (layoutHadMember == null) {
        break missingId;
      }

      id = R.id.layout_member;
      RelativeLayout layoutMember = rootView.findViewById(id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = rootView.findViewById(id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Each step sets id before the lookup so that, after a break, id still holds the lookup that
      // failed. Swapping these two statements would report the previous id.
      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_novelUserExpireTime;
      TextView tvNovelUserExpireTime = rootView.findViewById(id);
      if (tvNovelUserExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_novelUserUId;
      TextView tvNovelUserUId = rootView.findViewById(id);
      if (tvNovelUserUId == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_software;
      TextView tvSoftware = rootView.findViewById(id);
      if (tvSoftware == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all twenty lookups return non-null, so no public field is ever null in a
      // returned binding.
      return new LayoutMyBinding((LinearLayout) rootView, banner, bannerContainer, imgHeader,
          imgMember, layoutHadMember, layoutMember, tvAboutUs, tvConsumption, tvCopy, tvHelp,
          tvInfo, tvLogout, tvNovelUserExpireTime, tvNovelUserUId, tvSet, tvShare, tvSoftware,
          tvState, tvTips, tvUserName);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.dorrevex.audioreading:id/tv_user_name" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
