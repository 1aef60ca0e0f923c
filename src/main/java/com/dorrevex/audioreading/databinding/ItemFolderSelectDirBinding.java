/*
 * Binds item_folder_select_dir: it finds an ImageView under arrow_iv and a TextView under
 * folder_dir_name_tv in a LinearLayout root and holds them in final fields. Each inflate path ends
 * in bind, so a binding is built only after both lookups succeed. itemLayout is not looked up: it
 * is the root itself, so itemLayout and getRoot() return the same object.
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

public final class ItemFolderSelectDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView folderDirNameTv;

  /**
   * Same object as rootView; it is taken from the cast root, so it gets no findViewById call and
   * no null check.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private ItemFolderSelectDirBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView folderDirNameTv, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.folderDirNameTv = folderDirNameTv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent only provides layout params. addView
    // then runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder_select_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderSelectDirBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in order and the block is left at the first miss. If both arrow_iv and
      // folder_dir_name_tv are absent, only arrow_iv appears in the exception.
      ImageView arrowIv = rootView.findViewById(R.id.arrow_iv);
      if (arrowIv == null) {
        id = R.id.arrow_iv;
        break missingId;
      }

      TextView folderDirNameTv = rootView.findViewById(R.id.folder_dir_name_tv);
      if (folderDirNameTv == null) {
        id = R.id.folder_dir_name_tv;
        break missingId;
      }

      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ItemFolderSelectDirBinding((LinearLayout) rootView, arrowIv, folderDirNameTv,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
