/*
 * Binds the views of the layout_text_reading layout to typed fields, so callers reach the header
 * views, toolbar, status view, two TextViews and the ViewPager without their own lookups. Both
 * inflate overloads end in bind, which resolves every required id under the root and builds the
 * object only once all nine are found. If any id is missing, bind throws a NullPointerException
 * naming that resource. The root must be a RelativeLayout, because bind casts it, and each binding
 * keeps final references to the one view tree it was built from.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrevex.audioreading.R;

public final class LayoutTextReadingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerBackIv;

  @NonNull
  public final TextView headerFileTv;

  @NonNull
  public final TextView headerFolderTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final ViewPager viewPager;

  private LayoutTextReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerBackIv, @NonNull TextView headerFileTv,
      @NonNull TextView headerFolderTv, @NonNull LinearLayout layoutBottom,
      @NonNull Toolbar myToolbar, @NonNull View statusView, @NonNull TextView tvJoin,
      @NonNull TextView tvRead, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerBackIv = headerBackIv;
    this.headerFileTv = headerFileTv;
    this.headerFolderTv = headerFolderTv;
    this.layoutBottom = layoutBottom;
    this.myToolbar = myToolbar;
    this.statusView = statusView;
    this.tvJoin = tvJoin;
    this.tvRead = tvRead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is the view
    // bind needs; the parent still supplies layout params, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_text_reading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextReadingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id; reaching the return means every view was found.
    missingId: {
      id = R.id.header_back_iv;
      ImageView headerBackIv = rootView.findViewById(id);
      if (headerBackIv == null) {
        break missingId;
      }

      id = R.id.header_file_tv;
      TextView headerFileTv = rootView.findViewById(id);
      if (headerFileTv == null) {
        break missingId;
      }

      id = R.id.header_folder_tv;
      TextView headerFolderTv = rootView.findViewById(id);
      if (headerFolderTv == null) {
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

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutTextReadingBinding((RelativeLayout) rootView, headerBackIv, headerFileTv,
          headerFolderTv, layoutBottom, myToolbar, statusView, tvJoin, tvRead, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example the tv_join entry when only that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
