/*
 * Gives typed access to the book-contents panel: the ordering views layoutOrder, imgOrder and
 * tvOrder, a list, a count label and a cancel label. Callers get an instance through inflate or
 * bind; both end in bind. bind resolves six ids in a fixed order and throws a NullPointerException
 * for the first id not found under the root. The fields are final, so a binding always refers to
 * the views present when it was bound.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garribex.common.wiget.MaxHeightRecyclerView;
import com.dorrevex.audioreading.R;

/**
 * 书本目录
 */
public final class LayoutBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  /**
   * layoutOrder is itself a LinearLayout looked up by id, separate from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOrder;

  private LayoutBookListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOrder,
      @NonNull LinearLayout layoutOrder, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.layoutOrder = layoutOrder;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies parent-derived layout params while
    // keeping the returned view as the inflated root. When attachToParent is true the root is
    // added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.layout_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so with two absent views only the earlier one in this order
    // (img_order before layout_order, and so on) is reported.
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.layout_order;
      LinearLayout layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      return new LayoutBookListBinding((LinearLayout) rootView, imgOrder, layoutOrder, recyclerView,
          tvCancel, tvCount, tvOrder);
    }
    // getResourceName converts the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
