/*
 * Wraps the image reading layout: a RelativeLayout root with an EditText, two ImageViews, a nested
 * RelativeLayout, a FrameLayout, a RecyclerView, a TextView and a header exposed as a plain View.
 * inflate and bind work together the same way on every path. The tree is inflated first, then bind
 * resolves all eight children once and stores them in final fields, or throws naming the first id
 * it could not find.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutImageReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgYuan;

  @NonNull
  public final ImageView imgYuanTu;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final FrameLayout layoutTu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRead;

  private LayoutImageReadingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imgYuan, @NonNull ImageView imgYuanTu,
      @NonNull RelativeLayout layoutContent, @NonNull View layoutHeader,
      @NonNull FrameLayout layoutTu, @NonNull RecyclerView recyclerView, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgYuan = imgYuan;
    this.imgYuanTu = imgYuanTu;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutTu = layoutTu;
    this.recyclerView = recyclerView;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout
    // attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageReadingBinding bind(@NonNull View rootView) {
    int id;
    // The search runs et_content, img_yuan, img_yuan_tu, layout_content, layout_header, layout_tu,
    // recyclerView, tv_read in that order. A missing layout_tu, for example, stops the block after
    // five successful lookups with id still set to R.id.layout_tu.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_yuan;
      ImageView imgYuan = rootView.findViewById(id);
      if (imgYuan == null) {
        break missingId;
      }

      id = R.id.img_yuan_tu;
      ImageView imgYuanTu = rootView.findViewById(id);
      if (imgYuanTu == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_tu;
      FrameLayout layoutTu = rootView.findViewById(id);
      if (layoutTu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      return new LayoutImageReadingBinding((RelativeLayout) rootView, etContent, imgYuan, imgYuanTu,
          layoutContent, layoutHeader, layoutTu, recyclerView, tvRead);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
