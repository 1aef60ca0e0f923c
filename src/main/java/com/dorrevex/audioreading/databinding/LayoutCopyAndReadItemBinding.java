/*
 * Binds the layout_copy_and_read_item layout, whose LinearLayout root holds an ImageView, a
 * TextView and a plain View, to typed fields. inflate builds the view tree and passes the root to
 * bind. bind looks each child up by id and throws when one is missing. The bind path also works on
 * roots inflated elsewhere, such as one a list adapter already holds.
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

public final class LayoutCopyAndReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private LayoutCopyAndReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChecked, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyAndReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyAndReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the row;
    // addView below runs only on request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_copy_and_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyAndReadItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_checked, tv_name, view_line, and id keeps the one last tried, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.img_checked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findViewById searches rootView and all its descendants; a view of the wrong class under
      // this id fails at the assignment with ClassCastException.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutCopyAndReadItemBinding((LinearLayout) rootView, imgChecked, tvName,
          viewLine);
    }
    // The thrown message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
