/*
 * Maps the fragment_file_select layout onto ten typed fields under a LinearLayout root: three
 * RecyclerViews, a SwipeRefreshLayout, an EditText, three TextViews, an ImageView and a
 * LinearLayout. The inflate overloads differ only in how they handle the parent, and both funnel
 * into bind. bind resolves each id in turn and either returns a binding with every field set or
 * throws a NullPointerException naming the first id that was not found.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class FragmentFileSelectBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileCountTv;

  @NonNull
  public final ImageView orderIv;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBtnTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView sourceRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  private FragmentFileSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView fileCountTv,
      @NonNull ImageView orderIv, @NonNull LinearLayout orderLayout, @NonNull TextView orderTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchBtnTv,
      @NonNull EditText searchEt, @NonNull RecyclerView sourceRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.fileCountTv = fileCountTv;
    this.orderIv = orderIv;
    this.orderLayout = orderLayout;
    this.orderTv = orderTv;
    this.recyclerView = recyclerView;
    this.searchBtnTv = searchBtnTv;
    this.searchEt = searchEt;
    this.sourceRecyclerView = sourceRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached; the caller
    // must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is done by hand below, only when
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileSelectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, so an id only has to appear somewhere
      // below the root, not as a direct child.
      id = R.id.file_count_tv;
      TextView fileCountTv = rootView.findViewById(id);
      if (fileCountTv == null) {
        break missingId;
      }

      id = R.id.order_iv;
      ImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = rootView.findViewById(id);
      if (orderTv == null) {
        break missingId;
      }

      // recyclerView, sourceRecyclerView and typeRecyclerView are three distinct ids of the same
      // class. Each is checked on its own, so finding one list does not satisfy the others.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn_tv;
      TextView searchBtnTv = rootView.findViewById(id);
      if (searchBtnTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.sourceRecyclerView;
      RecyclerView sourceRecyclerView = rootView.findViewById(id);
      if (sourceRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all ten ids resolved, and only the root cast can
      // still fail.
      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new FragmentFileSelectBinding((LinearLayout) rootView, fileCountTv, orderIv,
          orderLayout, orderTv, recyclerView, searchBtnTv, searchEt, sourceRecyclerView,
          swipeRefreshLayout, typeRecyclerView);
    }
    // id still holds the lookup that broke out. For example, if order_iv and search_et are both
    // absent, the message names order_iv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
