/*
 * Binds the layout_edit_distinguish_img layout, whose root is a RelativeLayout, to typed fields
 * for its toolbar, two text views and three image views. inflate builds the view tree and passes
 * the root to bind. bind finds each child by id in the alphabetical order of the id names. Any
 * absent id stops it with a NullPointerException that names the id, so a fully built binding never
 * holds a null field.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutEditDistinguishImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLine;

  /**
   * A Toolbar from androidx.appcompat, so the layout must use that class and not the framework
   * Toolbar, or the lookup below fails its cast.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShow;

  private LayoutEditDistinguishImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgLine, @NonNull Toolbar myToolbar, @NonNull ImageView returnBack,
      @NonNull TextView title, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.img = img;
    this.imgLine = imgLine;
    this.myToolbar = myToolbar;
    this.returnBack = returnBack;
    this.title = title;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditDistinguishImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDistinguishImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes the layout parameters; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_edit_distinguish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDistinguishImgBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run img, img_line, my_toolbar, return_back, title, tv_show, and id always keeps
    // the latest one tried. If title and tv_show are both absent, title is the one reported.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // The generic findViewById casts at this assignment, so a view of another class under
      // my_toolbar throws ClassCastException instead of breaking out.
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.return_back;
      ImageView returnBack = rootView.findViewById(id);
      if (returnBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws if bind is given a root of another type.
      return new LayoutEditDistinguishImgBinding((RelativeLayout) rootView, img, imgLine, myToolbar,
          returnBack, title, tvShow);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
