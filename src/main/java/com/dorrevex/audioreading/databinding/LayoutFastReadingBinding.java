/*
 * Binds the text input, the header and the read label of the layout_fast_reading layout beneath a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind. bind
 * resolves et_content, layout_header and tv_read in that order and throws a NullPointerException
 * naming the first absent id, so a returned holder has all three references set.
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

public final class LayoutFastReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so any view class at layout_header satisfies the lookup; callers that
   * need a specific type must cast it themselves.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final TextView tvRead;

  private LayoutFastReadingBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull View layoutHeader, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutHeader = layoutHeader;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is this layout's own root; attaching is left to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.layout_fast_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Because this assignment targets View, this lookup can fail only when the id is absent,
      // never because of the view's class.
      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException even though all three children were found.
      return new LayoutFastReadingBinding((LinearLayout) rootView, etContent, layoutHeader, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
