/*
 * Binds the item_file_select_adapter layout, a LinearLayout root with two ImageViews and four
 * TextViews, and exposes the root a second time as itemLayout. inflate creates the tree and passes
 * it to bind. bind checks six ids in order and throws a NullPointerException naming the first
 * missing one; otherwise it returns a binding in which every field is non-null.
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

public final class ItemFileSelectAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileIconIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView fileSourceTv;

  @NonNull
  public final TextView fileTimeTv;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView selectedIv;

  private ItemFileSelectAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileIconIv, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull TextView fileSourceTv, @NonNull TextView fileTimeTv,
      @NonNull LinearLayout itemLayout, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.fileIconIv = fileIconIv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileSourceTv = fileSourceTv;
    this.fileTimeTv = fileTimeTv;
    this.itemLayout = itemLayout;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is a separate step, so the
    // root passed to bind is always the item's own LinearLayout.
    View root = inflater.inflate(R.layout.item_file_select_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.file_icon_iv;
      ImageView fileIconIv = rootView.findViewById(id);
      if (fileIconIv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = rootView.findViewById(id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.file_source_tv;
      TextView fileSourceTv = rootView.findViewById(id);
      if (fileSourceTv == null) {
        break missingId;
      }

      id = R.id.file_time_tv;
      TextView fileTimeTv = rootView.findViewById(id);
      if (fileTimeTv == null) {
        break missingId;
      }

      // No lookup here: the root itself is the item layout. id is left at file_time_tv, and this
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // selected_iv is checked after the root cast, so a root that is not a LinearLayout fails
      // before this id is ever searched.
      id = R.id.selected_iv;
      ImageView selectedIv = rootView.findViewById(id);
      if (selectedIv == null) {
        break missingId;
      }

      return new ItemFileSelectAdapterBinding((LinearLayout) rootView, fileIconIv, fileNameTv,
          fileSizeTv, fileSourceTv, fileTimeTv, itemLayout, selectedIv);
    }
    // If only selected_iv is absent, id was reassigned just before its lookup, so the message
    // names selected_iv and not file_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
