/*
 * Binds the activity_camera layout, whose LinearLayout root holds the app's own CameraPreview, a
 * CropImageView, crop frame views, and result confirm and cancel icons, plus the toolbar and
 * single/many option views shared with the other camera screens. Both inflate overloads build the
 * tree and pass it to bind. bind resolves 24 child ids in a fixed order and then calls the private
 * constructor. An instance therefore exists only when every view is present, and its final fields
 * never change afterwards.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garribex.common.view.CropImageView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.camera.CameraPreview;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own preview class from its camera package. The other two bindings hold library
   * CameraView classes instead, so their camera fields are not interchangeable.
   */
  @NonNull
  public final CameraPreview cameraPreview;

  /**
   * CropImageView comes from the com.garribex.common.view package rather than from this app's
   * packages.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout flCameraOption;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivCameraCrop;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraResultCancel;

  @NonNull
  public final ImageView ivCameraResultOk;

  @NonNull
  public final ImageView ivCameraTake;

  @NonNull
  public final RelativeLayout layoutMany;

  @NonNull
  public final RelativeLayout layoutOption;

  @NonNull
  public final RelativeLayout layoutSingle;

  @NonNull
  public final LinearLayout llCameraCropContainer;

  @NonNull
  public final LinearLayout llCameraOption;

  @NonNull
  public final LinearLayout llCameraResult;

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
   * Typed TextView, while the left and top crop views are plain View. Only the bottom one offers
   * text methods, and its layout element must stay a TextView or subclass for bind to succeed.
   */
  @NonNull
  public final TextView viewCameraCropBottom;

  /**
   * Held as a plain View, so any view class in the layout under this id is accepted and only View
   * methods are available.
   */
  @NonNull
  public final View viewCameraCropLeft;

  @NonNull
  public final View viewCameraCropTop;

  /**
   * Called only from bind after all 24 lookups returned non-null, so each field holds a live child
   * of rootView.
   */
  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull CropImageView cropImageView,
      @NonNull FrameLayout flCameraOption, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivCameraCrop, @NonNull ImageView ivCameraFlash,
      @NonNull ImageView ivCameraResultCancel, @NonNull ImageView ivCameraResultOk,
      @NonNull ImageView ivCameraTake, @NonNull RelativeLayout layoutMany,
      @NonNull RelativeLayout layoutOption, @NonNull RelativeLayout layoutSingle,
      @NonNull LinearLayout llCameraCropContainer, @NonNull LinearLayout llCameraOption,
      @NonNull LinearLayout llCameraResult, @NonNull Toolbar myToolbar,
      @NonNull ImageView returnBack, @NonNull TextView title, @NonNull TextView tvMany,
      @NonNull ShapeTextView tvMsgNum, @NonNull TextView tvSingle,
      @NonNull TextView viewCameraCropBottom, @NonNull View viewCameraCropLeft,
      @NonNull View viewCameraCropTop) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cropImageView = cropImageView;
    this.flCameraOption = flCameraOption;
    this.ivCameraClose = ivCameraClose;
    this.ivCameraCrop = ivCameraCrop;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraResultCancel = ivCameraResultCancel;
    this.ivCameraResultOk = ivCameraResultOk;
    this.ivCameraTake = ivCameraTake;
    this.layoutMany = layoutMany;
    this.layoutOption = layoutOption;
    this.layoutSingle = layoutSingle;
    this.llCameraCropContainer = llCameraCropContainer;
    this.llCameraOption = llCameraOption;
    this.llCameraResult = llCameraResult;
    this.myToolbar = myToolbar;
    this.returnBack = returnBack;
    this.title = title;
    this.tvMany = tvMany;
    this.tvMsgNum = tvMsgNum;
    this.tvSingle = tvSingle;
    this.viewCameraCropBottom = viewCameraCropBottom;
    this.viewCameraCropLeft = viewCameraCropLeft;
    this.viewCameraCropTop = viewCameraCropTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root detached and without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for LayoutParams when non-null. It must also be non-null if attachToParent is
   * true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind requires.
    // Attaching to parent is done separately afterwards.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id in this order. If the crop views and the camera preview were both
   * missing, only camera_preview would be reported.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so that, after a break, it still names the failing id for the
    // exception message.
    int id;
    // A break skips the constructor call and falls to the throw. Only a complete pass returns from
    // inside this block.
    missingId: {
      id = R.id.camera_preview;
      // If the view under camera_preview is not a CameraPreview, this assignment throws
      // ClassCastException before the null check can run.
      CameraPreview cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout flCameraOption = rootView.findViewById(id);
      if (flCameraOption == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView ivCameraClose = rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      ImageView ivCameraCrop = rootView.findViewById(id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      ImageView ivCameraFlash = rootView.findViewById(id);
      if (ivCameraFlash == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_cancel;
      ImageView ivCameraResultCancel = rootView.findViewById(id);
      if (ivCameraResultCancel == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView ivCameraResultOk = rootView.findViewById(id);
      if (ivCameraResultOk == null) {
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

      id = R.id.ll_camera_crop_container;
      LinearLayout llCameraCropContainer = rootView.findViewById(id);
      if (llCameraCropContainer == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      LinearLayout llCameraOption = rootView.findViewById(id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      LinearLayout llCameraResult = rootView.findViewById(id);
      if (llCameraResult == null) {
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

      id = R.id.view_camera_crop_bottom;
      TextView viewCameraCropBottom = rootView.findViewById(id);
      if (viewCameraCropBottom == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_left;
      View viewCameraCropLeft = rootView.findViewById(id);
      if (viewCameraCropLeft == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_top;
      View viewCameraCropTop = rootView.findViewById(id);
      if (viewCameraCropTop == null) {
        break missingId;
      }

      // The final cast demands a LinearLayout root. Any other root class throws ClassCastException
      // here even though all 24 children were found.
      return new ActivityCameraBinding((LinearLayout) rootView, cameraPreview, cropImageView,
          flCameraOption, ivCameraClose, ivCameraCrop, ivCameraFlash, ivCameraResultCancel,
          ivCameraResultOk, ivCameraTake, layoutMany, layoutOption, layoutSingle,
          llCameraCropContainer, llCameraOption, llCameraResult, myToolbar, returnBack, title,
          tvMany, tvMsgNum, tvSingle, viewCameraCropBottom, viewCameraCropLeft, viewCameraCropTop);
    }
    // getResourceName yields the package:type/entry form of the failing id, so the message reads
    // as a view name such as one ending in id/view_camera_crop_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException with a descriptive message, not as a custom exception
    // type, so callers catching it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
