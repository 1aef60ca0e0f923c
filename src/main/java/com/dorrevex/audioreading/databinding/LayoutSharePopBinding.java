/*
 * Binds the views of the layout_share_pop layout. inflate builds the view tree and hands its root
 * to bind. bind looks up four TextViews by id and stores them with the root in final fields.
 * Callers read the public fields directly and use getRoot to place the tree.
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

public final class LayoutSharePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvWxShare;

  private LayoutSharePopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQqShare,
      @NonNull TextView tvShareCode, @NonNull TextView tvShareLink,
      @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.tvQqShare = tvQqShare;
    this.tvShareCode = tvShareCode;
    this.tvShareLink = tvShareLink;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and LayoutInflater
    // would return the parent rather than the new root if asked to attach, which bind could not
    // use.
    View root = inflater.inflate(R.layout.layout_share_pop, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the result rooted at the inflated layout. A caller passing
      // true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, skipping
    // the return. For example, if tv_share_code is absent, the search stops there and tv_wx_share
    // is never checked.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSharePopBinding((LinearLayout) rootView, tvQqShare, tvShareCode,
          tvShareLink, tvWxShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its full resource name, so the message says which
    // view is missing rather than giving a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
