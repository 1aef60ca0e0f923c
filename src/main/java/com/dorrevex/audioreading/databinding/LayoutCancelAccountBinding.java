/*
 * Binds the account-cancellation screen, whose root is a RelativeLayout rather than a
 * LinearLayout, to a header view and a submit TextView. inflate builds the tree and delegates to
 * bind. bind finds layout_header, then tv_submit, and throws a NullPointerException naming
 * whichever is missing first.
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

import com.dorrevex.audioreading.R;

/**
 * 注销帐号
 */
public final class LayoutCancelAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so whatever class the layout uses for the header is accepted without a
   * cast failure.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final TextView tvSubmit;

  private LayoutCancelAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull View layoutHeader, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root is this screen's RelativeLayout;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; a root of another
      // class throws ClassCastException.
      return new LayoutCancelAccountBinding((RelativeLayout) rootView, layoutHeader, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
