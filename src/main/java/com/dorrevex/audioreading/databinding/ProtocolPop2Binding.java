/*
 * Binds the protocol_pop2 layout, exposing a bottom bar and title, agree and refuse text views.
 * The inflate overloads build the layout and hand its root to bind. bind looks up the four views
 * in a fixed order, casts the root to RelativeLayout and builds an instance holding them all. A
 * missing view aborts binding with an exception naming its id, so the ids here must stay in step
 * with the layout.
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

public final class ProtocolPop2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its type with the root but is a separate view, found by id layout_bottom inside the
   * tree.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvAgree2;

  @NonNull
  public final TextView tvRefuse2;

  @NonNull
  public final TextView tvTitle;

  private ProtocolPop2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull TextView tvAgree2,
      @NonNull TextView tvRefuse2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvAgree2 = tvAgree2;
    this.tvRefuse2 = tvRefuse2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolPop2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root fitting layout params but leaves attaching to the
    // flag below. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.protocol_pop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolPop2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The four lookups run in order and break at the first null. With layout_bottom present but
    // tv_agree2 absent, id stays at tv_agree2 and tv_refuse2 and tv_title are never looked up.
    missingId: {
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_agree2;
      TextView tvAgree2 = rootView.findViewById(id);
      if (tvAgree2 == null) {
        break missingId;
      }

      id = R.id.tv_refuse2;
      TextView tvRefuse2 = rootView.findViewById(id);
      if (tvRefuse2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProtocolPop2Binding((RelativeLayout) rootView, layoutBottom, tvAgree2, tvRefuse2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
