/*
 * Binds the item_file_select_source layout, a LinearLayout root holding one TextView found under
 * the ID file_source_tv. Both inflate overloads end in bind, so a binding exists only once that
 * text view has been found, and getRoot returns the same view that bind received.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class ItemFileSelectSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileSourceTv;

  private ItemFileSelectSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileSourceTv) {
    this.rootView = rootView;
    this.fileSourceTv = fileSourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params for the root
    // without adding it. Any attaching happens next through addView, so passing true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.item_file_select_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      TextView fileSourceTv = rootView.findViewById(R.id.file_source_tv);
      if (fileSourceTv == null) {
        id = R.id.file_source_tv;
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ItemFileSelectSourceBinding((LinearLayout) rootView, fileSourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
