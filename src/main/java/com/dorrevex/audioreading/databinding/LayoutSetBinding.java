/*
 * Binds the six child views of layout_set under a RelativeLayout root, including a CircleImageView
 * from the common widget package. The inflate methods produce a root and pass it to bind. bind
 * looks up each ID in a fixed order and returns the binding only when all six are found, otherwise
 * throwing with the first absent ID.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garribex.common.wiget.CircleImageView;
import com.dorrevex.audioreading.R;

public final class LayoutSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a CircleImageView rather than a plain ImageView, so the view found under img_header
   * has to be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgHeader;

  /**
   * Typed as plain View, so any View carrying the layout_header ID satisfies the lookup.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final RelativeLayout layoutHeaderClick;

  @NonNull
  public final TextView tvNovelUserUId;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserName;

  private LayoutSetBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull View layoutHeader,
      @NonNull RelativeLayout layoutHeaderClick, @NonNull TextView tvNovelUserUId,
      @NonNull TextView tvSubmit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderClick = layoutHeaderClick;
    this.tvNovelUserUId = tvNovelUserUId;
    this.tvSubmit = tvSubmit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img_header, layout_header, layout_header_click, tv_novelUserUId, tv_submit,
    // tv_user_name. For example, if both tv_submit and tv_user_name are absent, the error names
    // tv_submit.
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_header_click;
      RelativeLayout layoutHeaderClick = rootView.findViewById(id);
      if (layoutHeaderClick == null) {
        break missingId;
      }

      id = R.id.tv_novelUserUId;
      TextView tvNovelUserUId = rootView.findViewById(id);
      if (tvNovelUserUId == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new LayoutSetBinding((RelativeLayout) rootView, imgHeader, layoutHeader,
          layoutHeaderClick, tvNovelUserUId, tvSubmit, tvUserName);
    }
    // id still holds the ID that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
