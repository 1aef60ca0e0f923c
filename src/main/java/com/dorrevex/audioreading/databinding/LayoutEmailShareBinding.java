/*
 * Gives typed access to the email entry field and the confirm label of the layout_email_share
 * layout, whose root is a LinearLayout. Instances come from inflate, which inflates and then
 * binds, or from bind on a tree that already exists. bind checks et_email and then tv_sure, and
 * throws an exception naming the first one it cannot find.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutEmailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvSure;

  private LayoutEmailShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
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
  public static LayoutEmailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent, and bind needs
    // the root to run its lookups.
    View root = inflater.inflate(R.layout.layout_email_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailShareBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it; for example, in a layout
    // that lacks tv_sure, etEmail is found and id is left at R.id.tv_sure.
    int id;
    missingId: {
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new LayoutEmailShareBinding((LinearLayout) rootView, etEmail, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
