/*
 * Binds the layout_web_read layout under a LinearLayout root: an EditText, a content LinearLayout,
 * a header View, two RecyclerViews, an ImageView and a TextView. inflate creates the tree and
 * hands it to bind. bind resolves seven ids in turn and builds the object only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutWebReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as a plain View, so any view class with id layout_header satisfies bind.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView, separate from recyclerView; each is found by its own id, rv and
   * recyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Holds an ImageView, so the tv_delete element must be an ImageView or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvRead;

  private LayoutWebReadBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout layoutContent, @NonNull View layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rv, @NonNull ImageView tvDelete,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.rv = rv;
    this.tvDelete = tvDelete;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root for bind; the parent, when non-null, supplies
    // layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_web_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebReadBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The search order et_content, layout_content, layout_header, recyclerView, rv, tv_delete,
      // tv_read decides which id is reported when several are missing.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ImageView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs a LinearLayout root.
      return new LayoutWebReadBinding((LinearLayout) rootView, etContent, layoutContent,
          layoutHeader, recyclerView, rv, tvDelete, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
