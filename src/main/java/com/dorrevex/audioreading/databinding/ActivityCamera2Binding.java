/*
 * Holds typed references to the views of the activity_camera2 layout so callers use fields instead
 * of repeated lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required id in a fixed order and either returns a fully
 * populated instance or throws. Every field is final and set once in the private constructor, so
 * an instance exists only when every listed view was found.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.cameraview.CameraView;
import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.audioreading.R;

public final class ActivityCamera2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This CameraView comes from the com.google.android.cameraview package, which is a different
   * class from the CameraView held by ActivityCamera3Binding.
   */
  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraTake;

  @NonNull
  public final RelativeLayout layoutMany;

  @NonNull
  public final RelativeLayout layoutOption;

  @NonNull
  public final RelativeLayout layoutSingle;

  @NonNull
  public final LinearLayout llCameraOption;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMany;

  @NonNull
  public final ShapeTextView tvMsgNum;

  @NonNull
  public final TextView tvSingle;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so no field
   * can end up null.
   */
  private ActivityCamera2Binding(@NonNull LinearLayout rootView, @NonNull CameraView cameraPreview,
      @NonNull ImageView ivCameraClose, @NonNull ImageView ivCameraFlash,
      @NonNull ImageView ivCameraTake, @NonNull RelativeLayout layoutMany,
      @NonNull RelativeLayout layoutOption, @NonNull RelativeLayout layoutSingle,
      @NonNull LinearLayout llCameraOption, @NonNull Toolbar myToolbar,
      @NonNull ImageView returnBack, @NonNull TextView title, @NonNull TextView tvMany,
      @NonNull ShapeTextView tvMsgNum, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivCameraClose = ivCameraClose;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraTake = ivCameraTake;
    this.layoutMany = layoutMany;
    this.layoutOption = layoutOption;
    this.layoutSingle = layoutSingle;
    this.llCameraOption = llCameraOption;
    this.myToolbar = myToolbar;
    this.returnBack = returnBack;
    this.title = title;
    this.tvMany = tvMany;
    this.tvMsgNum = tvMsgNum;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. When parent is given it still supplies the root's LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first one that is absent. If several views are
   * missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message below reads.
    int id;
    // A break leaves this block, skips the return and reaches the throw after it. Getting through
    // every check returns from inside the block.
    missingId: {
      id = R.id.camera_preview;
      // findViewById searches rootView and its descendants. A view that exists under this id but
      // has another class fails with ClassCastException at this assignment instead of reaching the
      // null check.
      CameraView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView ivCameraClose = rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      ImageView ivCameraFlash = rootView.findViewById(id);
      if (ivCameraFlash == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView ivCameraTake = rootView.findViewById(id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.layout_many;
      RelativeLayout layoutMany = rootView.findViewById(id);
      if (layoutMany == null) {
        break missingId;
      }

      id = R.id.layout_option;
      RelativeLayout layoutOption = rootView.findViewById(id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_single;
      RelativeLayout layoutSingle = rootView.findViewById(id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      LinearLayout llCameraOption = rootView.findViewById(id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.return_back;
      ImageView returnBack = rootView.findViewById(id);
      if (returnBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_many;
      TextView tvMany = rootView.findViewById(id);
      if (tvMany == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      ShapeTextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException here even when every child was found.
      return new ActivityCamera2Binding((LinearLayout) rootView, cameraPreview, ivCameraClose,
          ivCameraFlash, ivCameraTake, layoutMany, layoutOption, layoutSingle, llCameraOption,
          myToolbar, returnBack, title, tvMany, tvMsgNum, tvSingle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_single is reported by a name ending in id/tv_single rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
