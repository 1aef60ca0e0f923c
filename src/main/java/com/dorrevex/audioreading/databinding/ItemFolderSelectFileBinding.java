/*
 * Binds item_folder_select_file, a LinearLayout row with three TextViews (file_date_tv,
 * file_name_tv, file_size_tv) and two ImageViews (file_type_icon_iv, selected_iv). Both inflate
 * overloads end in bind, which resolves the five child views one at a time. It builds the binding
 * only when all five are present and otherwise throws with the first missing ID. itemLayout is the
 * root rather than a child, so it and getRoot() return the same LinearLayout.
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

public final class ItemFolderSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDateTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final ImageView fileTypeIconIv;

  /**
   * Aliases rootView; it is set from the cast root, not from a findViewById lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView selectedIv;

  private ItemFolderSelectFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileDateTv,
      @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull ImageView fileTypeIconIv, @NonNull LinearLayout itemLayout,
      @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.fileDateTv = fileDateTv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileTypeIconIv = fileTypeIconIv;
    this.itemLayout = itemLayout;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params only. attachToParent true adds the
    // root right after and needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.item_folder_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderSelectFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Checks run date, name, size, icon, selected. If file_size_tv and selected_iv are both
      // absent, the exception names file_size_tv, because the labeled block is left at the first
      // miss.
      TextView fileDateTv = rootView.findViewById(R.id.file_date_tv);
      if (fileDateTv == null) {
        id = R.id.file_date_tv;
        break missingId;
      }

      TextView fileNameTv = rootView.findViewById(R.id.file_name_tv);
      if (fileNameTv == null) {
        id = R.id.file_name_tv;
        break missingId;
      }

      TextView fileSizeTv = rootView.findViewById(R.id.file_size_tv);
      if (fileSizeTv == null) {
        id = R.id.file_size_tv;
        break missingId;
      }

      ImageView fileTypeIconIv = rootView.findViewById(R.id.file_type_icon_iv);
      if (fileTypeIconIv == null) {
        id = R.id.file_type_icon_iv;
        break missingId;
      }

      // This cannot be null here; it only depends on the cast, which throws ClassCastException if
      // the root is some other view type.
      LinearLayout itemLayout = (LinearLayout) rootView;

      ImageView selectedIv = rootView.findViewById(R.id.selected_iv);
      if (selectedIv == null) {
        id = R.id.selected_iv;
        break missingId;
      }

      return new ItemFolderSelectFileBinding((LinearLayout) rootView, fileDateTv, fileNameTv,
          fileSizeTv, fileTypeIconIv, itemLayout, selectedIv);
    }
    // The int captured before the break is turned into its full resource name, so the message
    // names the view's ID entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
