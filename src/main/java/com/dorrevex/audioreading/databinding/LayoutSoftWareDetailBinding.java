/*
 * Binds the layout_soft_ware_detail screen: nine required children under a RelativeLayout root,
 * among them a Toolbar, a RecyclerView and several image and text views. inflate produces the view
 * tree and passes its root to bind. bind resolves the ids in a fixed order and either returns a
 * holder with every field filled or throws naming the first absent id. The fields are final, so a
 * binding refers to one tree for its lifetime, and inflating again yields a new binding.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutSoftWareDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNovelExtensionIntroduce;

  private LayoutSoftWareDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView download,
      @NonNull ImageView imgLogo, @NonNull ImageView mIv, @NonNull Toolbar myToolbar,
      @NonNull ImageView returnBack, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView tvName, @NonNull TextView tvNovelExtensionIntroduce) {
    this.rootView = rootView;
    this.download = download;
    this.imgLogo = imgLogo;
    this.mIv = mIv;
    this.myToolbar = myToolbar;
    this.returnBack = returnBack;
    this.rv = rv;
    this.title = title;
    this.tvName = tvName;
    this.tvNovelExtensionIntroduce = tvNovelExtensionIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoftWareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoftWareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout. With true,
    // LayoutInflater would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.layout_soft_ware_detail, parent, false);
    if (attachToParent) {
      // Adding the view here only when asked lets the same method serve both attached and detached
      // use. A null parent with true is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoftWareDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by id.
    int id;
    // Lookups run in the order download, img_logo, mIv, my_toolbar, return_back, rv, title,
    // tv_name, tv_novelExtensionIntroduce. If both rv and title are missing, only rv is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.mIv;
      ImageView mIv = rootView.findViewById(id);
      if (mIv == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // The target type is the AndroidX Toolbar. A platform android.widget.Toolbar with this id
      // would fail the cast inside findViewById.
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.return_back;
      ImageView returnBack = rootView.findViewById(id);
      if (returnBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_novelExtensionIntroduce;
      TextView tvNovelExtensionIntroduce = rootView.findViewById(id);
      if (tvNovelExtensionIntroduce == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The root itself must be a RelativeLayout for
      // the cast.
      return new LayoutSoftWareDetailBinding((RelativeLayout) rootView, download, imgLogo, mIv,
          myToolbar, returnBack, rv, title, tvName, tvNovelExtensionIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error from the id that failed, as a full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
