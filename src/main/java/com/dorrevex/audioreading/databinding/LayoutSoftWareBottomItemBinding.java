/*
 * Holds the views of the layout_soft_ware_bottom_item layout: a logo image, two text views and a
 * plain View named as a line, all found under a LinearLayout root. inflate creates the tree and
 * bind fills the fields. bind throws on the first id it cannot find, so any binding it returns has
 * every field set.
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
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutSoftWareBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNovelExtensionIntroduce;

  @NonNull
  public final View viewLine;

  private LayoutSoftWareBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLogo, @NonNull TextView tvName,
      @NonNull TextView tvNovelExtensionIntroduce, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
    this.tvNovelExtensionIntroduce = tvNovelExtensionIntroduce;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoftWareBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoftWareBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new layout root; the parent, if given,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.layout_soft_ware_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoftWareBottomItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by id.
    int id;
    // Lookups run img_logo, tv_name, tv_novelExtensionIntroduce, view_line. If tv_name and
    // view_line are both missing, only tv_name is reported.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_novelExtensionIntroduce;
      TextView tvNovelExtensionIntroduce = rootView.findViewById(id);
      if (tvNovelExtensionIntroduce == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is fetched as a plain View, so a child of any widget type with that id passes.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutSoftWareBottomItemBinding((LinearLayout) rootView, imgLogo, tvName,
          tvNovelExtensionIntroduce, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id tried, which is the one that failed, and it is turned into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
