/*
 * Binds the two views of one background-music list row, an ImageView and a TextView, to fields.
 * inflate creates the row's view tree without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind looks up both ids in turn and throws when either is absent.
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

/**
 * 背景音乐列表item
 */
public final class LayoutBgMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvContent;

  private LayoutBgMusicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgState,
      @NonNull TextView tvContent) {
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
  public static LayoutBgMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the returned root is
    // the row itself; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_bg_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgMusicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If img_state is missing, id still equals it at the break, so the error message names
      // img_state rather than tv_content.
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

      // findViewById also matches the root itself, and the root must be a LinearLayout or the cast
      // fails.
      return new LayoutBgMusicItemBinding((LinearLayout) rootView, imgState, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
