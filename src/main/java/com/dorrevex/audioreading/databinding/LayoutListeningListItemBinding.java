/*
 * Binds one list row: a LinearLayout root with two ImageViews and two TextViews, all required.
 * When attachToParent is false, the three-argument inflate lets a parent supply layout params and
 * leaves attachment to the caller. Either inflate path ends in bind. bind resolves
 * img_choose_state, img_state, tv_name and tv_progress in that order and throws on the first one
 * missing.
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

public final class LayoutListeningListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChooseState;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private LayoutListeningListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChooseState, @NonNull ImageView imgState, @NonNull TextView tvName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgChooseState = imgChooseState;
    this.imgState = imgState;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listening_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every lookup updates id before searching, so the failure path after the block reports the
    // latest ID tried. findViewById searches rootView itself and its descendants.
    missingId: {
      id = R.id.img_choose_state;
      ImageView imgChooseState = rootView.findViewById(id);
      if (imgChooseState == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the root of layout_listening_list_item is a LinearLayout; a different
      // root type throws ClassCastException.
      return new LayoutListeningListItemBinding((LinearLayout) rootView, imgChooseState, imgState,
          tvName, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
