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
import androidx.viewbinding.ViewBinding;

import com.garribex.common.wiget.CircleImageView;
import com.dorrevex.audioreading.R;

/**
 * Binds layout_anchor_item, a LinearLayout root with an ImageView (img_choose), a CircleImageView
 * (img_header), a FrameLayout (layout_bg) and a TextView (tv_name). Both inflate overloads end in
 * bind, which looks up the four children in that order. It builds the binding only when all four
 * are found and otherwise throws with the first missing ID.
 */
public final class LayoutAnchorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final TextView tvName;

  private LayoutAnchorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull CircleImageView imgHeader, @NonNull FrameLayout layoutBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgHeader = imgHeader;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent supplies layout params only. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The lookups stop at the first miss. If img_choose exists but img_header and tv_name do
      // not, the exception names img_header and tv_name is never searched for.
      ImageView imgChoose = rootView.findViewById(R.id.img_choose);
      if (imgChoose == null) {
        id = R.id.img_choose;
        break missingId;
      }

      // The generic lookup casts to CircleImageView at this assignment, so a plain ImageView under
      // img_header throws ClassCastException rather than counting as missing.
      CircleImageView imgHeader = rootView.findViewById(R.id.img_header);
      if (imgHeader == null) {
        id = R.id.img_header;
        break missingId;
      }

      FrameLayout layoutBg = rootView.findViewById(R.id.layout_bg);
      if (layoutBg == null) {
        id = R.id.layout_bg;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new LayoutAnchorItemBinding((LinearLayout) rootView, imgChoose, imgHeader, layoutBg,
          tvName);
    }
    // The stored ID is resolved to its resource name so the exception names the layout entry, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
