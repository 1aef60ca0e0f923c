/*
 * Binds a screen with a LinearLayout root that exposes eight required views: a Toolbar, an
 * ImageView, three RecyclerViews and three TextViews. Both inflate overloads end in bind. bind
 * checks bar_right, left_img, my_toolbar, recyclerView, rv_pay, rv_rights, title and tv_submit in
 * that order, and builds the binding only if all are found. A missing view surfaces at bind time
 * as a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barRight;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rvPay and rvRights are separate from recyclerView, and each is resolved by its own ID.
   * Renaming one in the layout breaks only its own lookup.
   */
  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmit;

  private LayoutMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView barRight,
      @NonNull ImageView leftImg, @NonNull Toolbar myToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvPay, @NonNull RecyclerView rvRights, @NonNull TextView title,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRight = barRight;
    this.leftImg = leftImg;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.rvPay = rvPay;
    this.rvRights = rvRights;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent adds the root afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block gives all eight lookups one failure exit; id always holds the ID of the
    // lookup that broke out.
    missingId: {
      id = R.id.bar_right;
      TextView barRight = rootView.findViewById(id);
      if (barRight == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = rootView.findViewById(id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = rootView.findViewById(id);
      if (rvRights == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, rootView included. A view nested
      // elsewhere with the id title would be the one bound if it is reached first.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new LayoutMemberBinding((LinearLayout) rootView, barRight, leftImg, myToolbar,
          recyclerView, rvPay, rvRights, title, tvSubmit);
    }
    // For example, if rv_pay is absent, the first four lookups succeed and the message ends with
    // the resource name of rv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
