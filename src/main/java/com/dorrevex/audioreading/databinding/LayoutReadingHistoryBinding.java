/*
 * Gives typed access to the views of the layout_reading_history layout, so callers use final
 * fields instead of repeated lookups. A caller gets an instance either from one of the two inflate
 * methods, which both end in bind, or by passing an inflated root straight to bind. bind looks up
 * eleven child views in a fixed order. It builds the object only when every one of them is found,
 * and otherwise throws, naming the first ID that is absent.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutReadingHistoryBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the passed root to RelativeLayout, so the
   * field always holds that exact type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancelDel;

  @NonNull
  public final TextView tvSureDel;

  @NonNull
  public final View viewHight;

  /**
   * The constructor is private, so instances come only from bind, and bind has already confirmed
   * that every argument is non-null.
   */
  private LayoutReadingHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDel,
      @NonNull ImageView imgDelete, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutBottom, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView returnBack, @NonNull TextView title,
      @NonNull TextView tvCancelDel, @NonNull TextView tvSureDel, @NonNull View viewHight) {
    this.rootView = rootView;
    this.cbDel = cbDel;
    this.imgDelete = imgDelete;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.returnBack = returnBack;
    this.title = title;
    this.tvCancelDel = tvCancelDel;
    this.tvSureDel = tvSureDel;
    this.viewHight = viewHight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with a null parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent only supplies layout params
    // during inflation, and attaching is done explicitly by addView below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingHistoryBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. After a break, the code following the
    // block uses it to name the view that was absent.
    int id;
    // Each break leaves this labeled block and skips the constructor call, while passing every
    // check reaches the return. The lookups run in the order written, so if both cb_del and title
    // are absent, only cb_del is reported.
    missingId: {
      id = R.id.cb_del;
      CheckBox cbDel = rootView.findViewById(id);
      if (cbDel == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_cancel_del;
      TextView tvCancelDel = rootView.findViewById(id);
      if (tvCancelDel == null) {
        break missingId;
      }

      id = R.id.tv_sure_del;
      TextView tvSureDel = rootView.findViewById(id);
      if (tvSureDel == null) {
        break missingId;
      }

      id = R.id.view_hight;
      View viewHight = rootView.findViewById(id);
      if (viewHight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eleven children were found.
      return new LayoutReadingHistoryBinding((RelativeLayout) rootView, cbDel, imgDelete, layout,
          layoutBottom, myToolbar, recyclerView, returnBack, title, tvCancelDel, tvSureDel,
          viewHight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
