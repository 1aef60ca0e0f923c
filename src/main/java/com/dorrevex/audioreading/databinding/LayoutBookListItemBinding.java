/*
 * Wraps one row of the book-contents list: an ImageView, a name TextView and a plain View under id
 * view_line, all held beside the LinearLayout root. inflate builds the row and delegates to bind.
 * bind checks each of the three ids in turn and throws on the first one missing, so a returned
 * binding has no null field.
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

import com.dorrevex.audioreading.R;

/**
 * 书本目录列表item
 */
public final class LayoutBookListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so the layout may use any view class under this id without changing the
   * binding.
   */
  @NonNull
  public final View viewLine;

  private LayoutBookListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShow,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgShow = imgShow;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned root is the row; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_show;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup. When only view_line is absent, id holds R.id.view_line at the
      // break and the message names it.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutBookListItemBinding((LinearLayout) rootView, imgShow, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
