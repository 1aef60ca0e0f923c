/*
 * Binds the layout_web_h5 layout, exposing its ProgressBar and X5WebView under a LinearLayout
 * root. inflate creates the tree and passes it to bind, which finds both views by id and fails
 * with a NullPointerException naming the first absent id.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.wiget.X5WebView;

public final class LayoutWebH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the app's X5WebView, so bind's findViewById result is cast to it; an element with id
   * webview of another class would fail with a ClassCastException.
   */
  @NonNull
  public final X5WebView webview;

  private LayoutWebH5Binding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching waits until after inflate so that the
    // bound root is the layout's own view.
    View root = inflater.inflate(R.layout.layout_web_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebH5Binding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // progress is checked before webview, and the root must be a LinearLayout for this cast to
      // succeed.
      return new LayoutWebH5Binding((LinearLayout) rootView, progress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
