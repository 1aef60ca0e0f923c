/*
 * Binds the layout_web_read_h5 layout, whose RelativeLayout root holds a Toolbar, a ProgressBar,
 * an X5WebView, a RelativeLayout, two ImageViews and two TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up eight ids in order and builds the binding only when every
 * one resolves; the first null lookup ends in a NullPointerException carrying that id's resource
 * name.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.wiget.X5WebView;

public final class LayoutWebReadH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  /**
   * Typed RelativeLayout here, so layout_bottom must name a RelativeLayout in this layout, while
   * LayoutTextReadingBinding binds the same id as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * The app's X5WebView class, found by the webview id just as in LayoutWebH5Binding.
   */
  @NonNull
  public final X5WebView webview;

  private LayoutWebReadH5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCopy,
      @NonNull RelativeLayout layoutBottom, @NonNull Toolbar myToolbar,
      @NonNull ProgressBar progress, @NonNull ImageView returnBack, @NonNull TextView tvRead,
      @NonNull TextView tvTitle, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.layoutBottom = layoutBottom;
    this.myToolbar = myToolbar;
    this.progress = progress;
    this.returnBack = returnBack;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebReadH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebReadH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's RelativeLayout root, which bind casts; the
    // parent, if any, only lends layout params until the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.layout_web_read_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebReadH5Binding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // Each step sets id before its lookup, so after a break id is exactly the view that was not
    // found.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.return_back;
      ImageView returnBack = rootView.findViewById(id);
      if (returnBack == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a RelativeLayout.
      return new LayoutWebReadH5Binding((RelativeLayout) rootView, imgCopy, layoutBottom, myToolbar,
          progress, returnBack, tvRead, tvTitle, webview);
    }
    // For example, if the layout lacked return_back, the first four lookups pass, the fifth
    // breaks, and the message names return_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
