/*
 * Binds one layout_speed_speech_item view: an ImageView img_state and a TextView tv_content under
 * a LinearLayout root. inflate creates the tree. bind resolves img_state, then tv_content, and
 * returns both with the root or throws with the name of the first id not found.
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

public final class LayoutSpeedSpeechItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvContent;

  private LayoutSpeedSpeechItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgState, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedSpeechItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSpeechItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind casts to LinearLayout.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_speed_speech_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSpeechItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by id.
    int id;
    // img_state is looked up first; if it is missing, tv_content is never searched and the error
    // names img_state.
    missingId: {
      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Both children are present here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutSpeedSpeechItemBinding((LinearLayout) rootView, imgState, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
