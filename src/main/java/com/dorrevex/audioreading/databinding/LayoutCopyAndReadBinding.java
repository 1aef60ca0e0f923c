/*
 * Binds the layout_copy_and_read layout, whose root is a LinearLayout, to typed fields for its two
 * check boxes and its RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind. Callers that already hold an inflated root can call bind directly. bind looks each child
 * up by id once, and the fields keep those views for as long as the binding lives. If a required
 * id is absent, bind throws instead of leaving a null field.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutCopyAndReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTxt;

  @NonNull
  public final CheckBox cbUrl;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCopyAndReadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTxt,
      @NonNull CheckBox cbUrl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cbTxt = cbTxt;
    this.cbUrl = cbUrl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyAndReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyAndReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters and attaching
    // happens below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_copy_and_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyAndReadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id naming the first absent view; if
    // both cb_txt and cb_url are missing, the error names cb_txt.
    missingId: {
      id = R.id.cb_txt;
      CheckBox cbTxt = rootView.findViewById(id);
      if (cbTxt == null) {
        break missingId;
      }

      id = R.id.cb_url;
      CheckBox cbUrl = rootView.findViewById(id);
      if (cbUrl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutCopyAndReadBinding((LinearLayout) rootView, cbTxt, cbUrl, recyclerView);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
