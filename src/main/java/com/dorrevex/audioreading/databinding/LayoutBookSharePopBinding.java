/*
 * Exposes the six TextViews of the share popup on a LinearLayout root. Both inflate overloads lead
 * into bind, which resolves the ids in the order the fields are declared. It throws a
 * NullPointerException naming the first id absent from the inflated tree. Instances are immutable
 * and come only from bind.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

/**
 * 分享pop
 */
public final class LayoutBookSharePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvShareDownload;

  @NonNull
  public final TextView tvShareEmail;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvWxShare;

  /**
   * All six TextView arguments arrive non-null because bind breaks out before reaching this
   * constructor on any missing one.
   */
  private LayoutBookSharePopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQqShare,
      @NonNull TextView tvShareCode, @NonNull TextView tvShareDownload,
      @NonNull TextView tvShareEmail, @NonNull TextView tvShareLink, @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.tvQqShare = tvQqShare;
    this.tvShareCode = tvShareCode;
    this.tvShareDownload = tvShareDownload;
    this.tvShareEmail = tvShareEmail;
    this.tvShareLink = tvShareLink;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_book_share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSharePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: with tv_share_email and tv_wx_share both absent, id is
    // left at tv_share_email and that name is reported.
    missingId: {
      id = R.id.tv_qq_share;
      TextView tvQqShare = rootView.findViewById(id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = rootView.findViewById(id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_share_download;
      TextView tvShareDownload = rootView.findViewById(id);
      if (tvShareDownload == null) {
        break missingId;
      }

      id = R.id.tv_share_email;
      TextView tvShareEmail = rootView.findViewById(id);
      if (tvShareEmail == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = rootView.findViewById(id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = rootView.findViewById(id);
      if (tvWxShare == null) {
        break missingId;
      }

      return new LayoutBookSharePopBinding((LinearLayout) rootView, tvQqShare, tvShareCode,
          tvShareDownload, tvShareEmail, tvShareLink, tvWxShare);
    }
    // getResourceName yields the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
