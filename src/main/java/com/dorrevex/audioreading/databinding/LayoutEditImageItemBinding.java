/*
 * Binds the three required children of the layout_edit_image_item layout under a LinearLayout
 * root: an image, a delete image and a FrameLayout content holder. inflate builds the tree and
 * hands its root to bind. bind checks each id in turn and throws with the resource name of the
 * first one it cannot find, so a returned holder has every field set.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutEditImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final FrameLayout layoutContent;

  private LayoutEditImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgDelete, @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.img = img;
    this.imgDelete = imgDelete;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the item root itself, which bind
    // later casts to LinearLayout; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_edit_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The id layout_content is resolved only within this item's tree, so here it must be a
      // FrameLayout, even though the image editing fragment layout binds the same id name as a
      // RelativeLayout.
      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      return new LayoutEditImageItemBinding((LinearLayout) rootView, img, imgDelete, layoutContent);
    }
    // Reached only through a break; id then holds the first missing id, checked in the order img,
    // img_delete, layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
