/*
 * Binds the activity_camera3 layout. It has a RelativeLayout root, a CameraView from the
 * otaliastudios library, capture, filter and edit buttons, and a scrolling controls panel,
 * alongside the toolbar and the single/many option views also bound by the other camera screens.
 * inflate builds the tree and hands it to bind. bind resolves 22 child ids in a fixed order and
 * then wraps the root. The root is exposed twice: through getRoot and through the public root
 * field, and both hold the same cast object.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.otaliastudios.cameraview.CameraView;
import com.dorrevex.audioreading.R;

public final class ActivityCamera3Binding implements ViewBinding {
  /**
   * Same object as the public root field. This one is reached through getRoot as required by
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The otaliastudios CameraView, not the class used in ActivityCamera2Binding. Code written
   * against one binding's camera field cannot be reused on the other unchanged.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageButton capturePicture;

  @NonNull
  public final LinearLayout capturePictureSnapshot;

  @NonNull
  public final ImageButton changeFilter;

  @NonNull
  public final NestedScrollView controls;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraTake;

  /**
   * Declared as a TextView, so callers get text methods and not ImageView ones. The layout view
   * under iv_choose_pic must be a TextView or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final TextView ivChoosePic;

  @NonNull
  public final LinearLayout layoutChoose;

  @NonNull
  public final RelativeLayout layoutMany;

  @NonNull
  public final RelativeLayout layoutOption;

  @NonNull
  public final RelativeLayout layoutSingle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llCameraOption;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ImageView returnBack;

  /**
   * Not looked up by id. bind fills it with the bound view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMany;

  @NonNull
  public final ShapeTextView tvMsgNum;

  @NonNull
  public final TextView tvSingle;

  /**
   * Reached only from bind, after all 22 lookups succeeded, so every field is non-null from
   * construction on.
   */
  private ActivityCamera3Binding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull ImageButton capturePicture, @NonNull LinearLayout capturePictureSnapshot,
      @NonNull ImageButton changeFilter, @NonNull NestedScrollView controls,
      @NonNull ImageButton edit, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivCameraFlash, @NonNull ImageView ivCameraTake,
      @NonNull TextView ivChoosePic, @NonNull LinearLayout layoutChoose,
      @NonNull RelativeLayout layoutMany, @NonNull RelativeLayout layoutOption,
      @NonNull RelativeLayout layoutSingle, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llCameraOption, @NonNull Toolbar myToolbar,
      @NonNull ImageView returnBack, @NonNull RelativeLayout root, @NonNull TextView title,
      @NonNull TextView tvMany, @NonNull ShapeTextView tvMsgNum, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.camera = camera;
    this.capturePicture = capturePicture;
    this.capturePictureSnapshot = capturePictureSnapshot;
    this.changeFilter = changeFilter;
    this.controls = controls;
    this.edit = edit;
    this.ivCameraClose = ivCameraClose;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraTake = ivCameraTake;
    this.ivChoosePic = ivChoosePic;
    this.layoutChoose = layoutChoose;
    this.layoutMany = layoutMany;
    this.layoutOption = layoutOption;
    this.layoutSingle = layoutSingle;
    this.layoutTop = layoutTop;
    this.llCameraOption = llCameraOption;
    this.myToolbar = myToolbar;
    this.returnBack = returnBack;
    this.root = root;
    this.title = title;
    this.tvMany = tvMany;
    this.tvMsgNum = tvMsgNum;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no LayoutParams from a parent and stays detached.
   */
  @NonNull
  public static ActivityCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root for bind. A given
    // parent still supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_camera3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in lookup order ends the search and is the only one named in the
   * exception.
   */
  @NonNull
  public static ActivityCamera3Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id that failed, for
    // the message below.
    int id;
    // A break jumps past the return to the throw below. Completing every lookup returns from
    // inside this block.
    missingId: {
      id = R.id.camera;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException, bypassing the missing-view message.
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capturePicture;
      ImageButton capturePicture = rootView.findViewById(id);
      if (capturePicture == null) {
        break missingId;
      }

      id = R.id.capturePictureSnapshot;
      LinearLayout capturePictureSnapshot = rootView.findViewById(id);
      if (capturePictureSnapshot == null) {
        break missingId;
      }

      id = R.id.changeFilter;
      ImageButton changeFilter = rootView.findViewById(id);
      if (changeFilter == null) {
        break missingId;
      }

      id = R.id.controls;
      NestedScrollView controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = rootView.findViewById(id);
      if (edit == null) {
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

      id = R.id.iv_choose_pic;
      TextView ivChoosePic = rootView.findViewById(id);
      if (ivChoosePic == null) {
        break missingId;
      }

      id = R.id.layout_choose;
      LinearLayout layoutChoose = rootView.findViewById(id);
      if (layoutChoose == null) {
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

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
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

      // The cast comes between the return_back and title lookups. So a root that is not a
      // RelativeLayout throws ClassCastException here, before title, tv_many, tv_msg_num and
      // tv_single are checked.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView is cast again for the private root. It is the same instance already stored in the
      // local root.
      return new ActivityCamera3Binding((RelativeLayout) rootView, camera, capturePicture,
          capturePictureSnapshot, changeFilter, controls, edit, ivCameraClose, ivCameraFlash,
          ivCameraTake, ivChoosePic, layoutChoose, layoutMany, layoutOption, layoutSingle, layoutTop,
          llCameraOption, myToolbar, returnBack, root, title, tvMany, tvMsgNum, tvSingle);
    }
    // getResourceName converts the failing id to its package:type/entry name so the message names
    // the view, for example one ending in id/tv_single.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
