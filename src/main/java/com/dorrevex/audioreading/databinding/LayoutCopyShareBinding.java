/*
 * Binds the layout_copy_share layout, whose root is a LinearLayout, to typed fields for its two
 * TextViews. inflate builds the view and passes the root to bind. bind resolves et_email and then
 * tv_sure, and throws naming the first id it cannot find.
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

public final class LayoutCopyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private LayoutCopyShareBinding(@NonNull LinearLayout rootView, @NonNull TextView etEmail,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false; the explicit addView below does the attaching, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_copy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyShareBinding bind(@NonNull View rootView) {
    int id;
    // With just two lookups, a missing et_email is reported even when tv_sure is missing too.
    missingId: {
      id = R.id.et_email;
      TextView etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new LayoutCopyShareBinding((LinearLayout) rootView, etEmail, tvSure);
    }
    // Reached only through a break, so id holds the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
