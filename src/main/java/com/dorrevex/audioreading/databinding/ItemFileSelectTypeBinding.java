/*
 * Wraps the item_file_select_type layout, a LinearLayout root with a single TextView under
 * file_type_tv. Inflating always goes through bind, which finds that view or throws, so fileTypeTv
 * is never null on a returned binding.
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

public final class ItemFileSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileTypeTv;

  private ItemFileSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileTypeTv) {
    this.rootView = rootView;
    this.fileTypeTv = fileTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true. That
    // call needs a non-null parent, so the one-argument overload passes false together with its
    // null parent.
    View root = inflater.inflate(R.layout.item_file_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      TextView fileTypeTv = rootView.findViewById(R.id.file_type_tv);
      if (fileTypeTv == null) {
        id = R.id.file_type_tv;
        break missingId;
      }

      return new ItemFileSelectTypeBinding((LinearLayout) rootView, fileTypeTv);
    }
    // getResourceName turns the stored int into the full resource name, so the message ends in
    // id/file_type_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
