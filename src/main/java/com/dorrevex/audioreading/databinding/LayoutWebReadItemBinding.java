/*
 * Binds the layout_web_read_item layout: a LinearLayout root holding a CircleImageView and a name
 * TextView. inflate creates the tree, and bind checks img_logo and then tv_name, throwing a
 * NullPointerException naming the first missing id.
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

import com.garribex.common.wiget.CircleImageView;
import com.dorrevex.audioreading.R;

public final class LayoutWebReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the img_logo element must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final TextView tvName;

  private LayoutWebReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root for bind; the parent, when given, shapes layout
    // params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_web_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebReadItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_logo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found above; the cast still requires a LinearLayout root.
      return new LayoutWebReadItemBinding((LinearLayout) rootView, imgLogo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
