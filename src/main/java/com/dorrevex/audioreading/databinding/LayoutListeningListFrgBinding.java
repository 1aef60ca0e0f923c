/*
 * Binds a list-screen layout with a LinearLayout root. It holds a SmartRefreshLayout, a
 * RecyclerView, a CheckBox, a LinearLayout, a RelativeLayout and a TextView. inflate builds the
 * tree from layout_listening_list_frg and passes it to bind, and bind can also be called on a root
 * obtained elsewhere. All six views are required, so a layout lacking any of them fails at bind
 * time rather than on first use.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrevex.audioreading.R;

public final class LayoutListeningListFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSureDel;

  /**
   * The constructor is private, so instances only come from bind, which passes it no null child.
   */
  private LayoutListeningListFrgBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDel,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutBottom,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSureDel) {
    this.rootView = rootView;
    this.cbDel = cbDel;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.tvSureDel = tvSureDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningListFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listening_list_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningListFrgBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in the order cb_del, layout, layout_bottom, mRefreshLayout, recyclerView,
    // tv_sure_del. If, say, both recyclerView and tv_sure_del are missing, the exception names
    // recyclerView because it is checked first and the search stops there.
    missingId: {
      id = R.id.cb_del;
      CheckBox cbDel = rootView.findViewById(id);
      if (cbDel == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sure_del;
      TextView tvSureDel = rootView.findViewById(id);
      if (tvSureDel == null) {
        break missingId;
      }

      return new LayoutListeningListFrgBinding((LinearLayout) rootView, cbDel, layout, layoutBottom,
          mRefreshLayout, recyclerView, tvSureDel);
    }
    // The message is built with String.concat. It reads "Missing required view with ID: " followed
    // by the full resource name from the line above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
