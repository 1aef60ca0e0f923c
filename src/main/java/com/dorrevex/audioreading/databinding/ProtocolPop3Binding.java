/*
 * Binds the protocol_pop3 layout, exposing a bottom bar and title, agree and refuse text views
 * through typed fields. Each inflate overload creates the layout and passes its root to bind. bind
 * requires all four views, checked in a fixed order, and a RelativeLayout root. The first view it
 * cannot find ends binding with an exception carrying that view's resource name.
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

public final class ProtocolPop3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id layout_bottom beneath the root, so it is a different object from rootView despite
   * the same type.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvAgree3;

  @NonNull
  public final TextView tvRefuse3;

  @NonNull
  public final TextView tvTitle;

  private ProtocolPop3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull TextView tvAgree3,
      @NonNull TextView tvRefuse3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvAgree3 = tvAgree3;
    this.tvRefuse3 = tvRefuse3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolPop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolPop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. If attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.protocol_pop3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolPop3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A lookup runs only after every earlier one has succeeded. If tv_refuse3 is missing, id names
    // tv_refuse3 and tv_title is never searched.
    missingId: {
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_agree3;
      TextView tvAgree3 = rootView.findViewById(id);
      if (tvAgree3 == null) {
        break missingId;
      }

      id = R.id.tv_refuse3;
      TextView tvRefuse3 = rootView.findViewById(id);
      if (tvRefuse3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a RelativeLayout, even when all four
      // children exist.
      return new ProtocolPop3Binding((RelativeLayout) rootView, layoutBottom, tvAgree3, tvRefuse3,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
