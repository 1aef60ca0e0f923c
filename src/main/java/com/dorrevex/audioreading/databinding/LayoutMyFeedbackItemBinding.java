/*
 * Binds R.layout.layout_my_feedback_item without any child views, so the binding holds only its
 * LinearLayout root. inflate creates the row, and bind wraps it without any lookups.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutMyFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMyFeedbackItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFeedbackItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard. Because casting null
    // succeeds, a null root would otherwise produce a binding whose root is null; instead it fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMyFeedbackItemBinding((LinearLayout) rootView);
  }
}
