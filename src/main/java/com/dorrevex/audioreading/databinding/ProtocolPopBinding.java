/*
 * Binds the protocol_pop layout, exposing a bottom bar, title, content, agree and refuse text
 * views, and an X5WebView. Both inflate overloads build the layout and pass its root to bind. bind
 * finds six required views in a fixed order and constructs the instance only when all are present
 * and the root is a RelativeLayout. A missing view aborts with an exception that names its id, so
 * layout ids and field types must agree.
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
import com.dorrevex.audioreading.wiget.X5WebView;

public final class ProtocolPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under id webview must be an X5WebView or a subclass of it. Any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final X5WebView webview;

  private ProtocolPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull TextView tvAgree, @NonNull TextView tvContent,
      @NonNull TextView tvRefuse, @NonNull TextView tvTitle, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent, while the flag alone
    // decides attachment. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.protocol_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in order and stop at the first null. If only webview is missing, the five
    // text and layout lookups succeed first, and the message then names webview.
    missingId: {
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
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

      // Reached only when every lookup found its view. The root must still be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ProtocolPopBinding((RelativeLayout) rootView, layoutBottom, tvAgree, tvContent,
          tvRefuse, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
