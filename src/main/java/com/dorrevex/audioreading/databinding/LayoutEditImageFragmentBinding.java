/*
 * Holds direct references to the views of the layout_edit_image_fragment layout, so callers can
 * reach them without repeated lookups. A caller gets an instance either from inflate, which builds
 * the view tree and passes its root to bind, or by calling bind on a tree that is already
 * inflated. bind looks up every required id under the root in a fixed order and builds the holder
 * only once all of them are found. The first absent id stops the lookups and raises an exception
 * naming that resource. Every field is final and is set once by the private constructor, so a
 * holder never changes after bind returns it.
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
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.garribex.common.view.BrushImageView;
import com.garribex.common.view.CorpToView;
import com.garribex.common.view.CropImageView;
import com.garribex.common.view.TouchImageView;
import com.garribex.common.view.VerticalSeekBar;
import com.dorrevex.audioreading.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot without knowing this concrete class.
 */
public final class LayoutEditImageFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; it is typed as
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final BrushImageView brushContainingView;

  @NonNull
  public final CorpToView corpToView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * This is the cropper package's CropImageView, a different class from the imported one used by
   * cropImageView, so it is written with its full name; if the layout declared the other class at
   * crop_pre, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final com.garribex.common.cropper.CropImageView cropPre;

  @NonNull
  public final TouchImageView drawingImageView;

  @NonNull
  public final TouchImageView drawingImageView2;

  @NonNull
  public final TouchImageView drawingImageView3;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutCrop;

  @NonNull
  public final RelativeLayout layoutDistinguish;

  @NonNull
  public final RelativeLayout layoutRotate;

  @NonNull
  public final RelativeLayout layoutSeekbar;

  @NonNull
  public final RelativeLayout layoutSize;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final PhotoView photoView2;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final FrameLayout rlImageViewContainer;

  @NonNull
  public final FrameLayout rlImageViewContainer2;

  @NonNull
  public final VerticalSeekBar seekbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvRotate;

  /**
   * Bound as a RelativeLayout, so the layout must declare a RelativeLayout or a subclass at
   * tv_undo, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvUndo;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view; the constructor just stores the references and does no checking of its own.
   */
  private LayoutEditImageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageView, @NonNull BrushImageView brushContainingView,
      @NonNull CorpToView corpToView, @NonNull CropImageView cropImageView,
      @NonNull com.garribex.common.cropper.CropImageView cropPre,
      @NonNull TouchImageView drawingImageView, @NonNull TouchImageView drawingImageView2,
      @NonNull TouchImageView drawingImageView3, @NonNull ImageView imgApply,
      @NonNull ImageView imgCrop, @NonNull ImageView imgRotate, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutCount,
      @NonNull RelativeLayout layoutCrop, @NonNull RelativeLayout layoutDistinguish,
      @NonNull RelativeLayout layoutRotate, @NonNull RelativeLayout layoutSeekbar,
      @NonNull RelativeLayout layoutSize, @NonNull ImageView leftImg, @NonNull PhotoView photoView,
      @NonNull PhotoView photoView2, @NonNull ImageView rightImg,
      @NonNull FrameLayout rlImageViewContainer, @NonNull FrameLayout rlImageViewContainer2,
      @NonNull VerticalSeekBar seekbar, @NonNull TextView tvApply, @NonNull TextView tvCount,
      @NonNull TextView tvCrop, @NonNull TextView tvRotate, @NonNull RelativeLayout tvUndo) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.brushContainingView = brushContainingView;
    this.corpToView = corpToView;
    this.cropImageView = cropImageView;
    this.cropPre = cropPre;
    this.drawingImageView = drawingImageView;
    this.drawingImageView2 = drawingImageView2;
    this.drawingImageView3 = drawingImageView3;
    this.imgApply = imgApply;
    this.imgCrop = imgCrop;
    this.imgRotate = imgRotate;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutCount = layoutCount;
    this.layoutCrop = layoutCrop;
    this.layoutDistinguish = layoutDistinguish;
    this.layoutRotate = layoutRotate;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutSize = layoutSize;
    this.leftImg = leftImg;
    this.photoView = photoView;
    this.photoView2 = photoView2;
    this.rightImg = rightImg;
    this.rlImageViewContainer = rlImageViewContainer;
    this.rlImageViewContainer2 = rlImageViewContainer2;
    this.seekbar = seekbar;
    this.tvApply = tvApply;
    this.tvCount = tvCount;
    this.tvCrop = tvCrop;
    this.tvRotate = tvRotate;
    this.tvUndo = tvUndo;
  }

  /**
   * Returns the same view that was passed to bind, so for a holder made by inflate it is the newly
   * inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has no container from
   * which to build layout parameters for the root.
   */
  @NonNull
  public static LayoutEditImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutEditImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout parameters, and the
    // return value is the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_edit_image_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already
      // inside parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which searches rootView and its descendants, in field order.
   * Any miss breaks out of the labeled block with id still holding the id that failed. For
   * example, if backImageView is found but brushContainingView is not, id is left at
   * R.id.brushContainingView and none of the later lookups run.
   */
  @NonNull
  public static LayoutEditImageFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the view that was not found.
    int id;
    // The only way to finish this block normally is the return at its end; every break falls
    // through to the exception below it.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.brushContainingView;
      BrushImageView brushContainingView = rootView.findViewById(id);
      if (brushContainingView == null) {
        break missingId;
      }

      // The lookup depends only on R.id.corp_to_view, so renaming the field does not affect which
      // view is found; renaming the id in the layout does.
      id = R.id.corp_to_view;
      CorpToView corpToView = rootView.findViewById(id);
      if (corpToView == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.crop_pre;
      com.garribex.common.cropper.CropImageView cropPre = rootView.findViewById(id);
      if (cropPre == null) {
        break missingId;
      }

      id = R.id.drawingImageView;
      TouchImageView drawingImageView = rootView.findViewById(id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.drawingImageView2;
      TouchImageView drawingImageView2 = rootView.findViewById(id);
      if (drawingImageView2 == null) {
        break missingId;
      }

      id = R.id.drawingImageView3;
      TouchImageView drawingImageView3 = rootView.findViewById(id);
      if (drawingImageView3 == null) {
        break missingId;
      }

      id = R.id.img_apply;
      ImageView imgApply = rootView.findViewById(id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.img_crop;
      ImageView imgCrop = rootView.findViewById(id);
      if (imgCrop == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = rootView.findViewById(id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      RelativeLayout layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_distinguish;
      RelativeLayout layoutDistinguish = rootView.findViewById(id);
      if (layoutDistinguish == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      RelativeLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.layout_seekbar;
      RelativeLayout layoutSeekbar = rootView.findViewById(id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_size;
      RelativeLayout layoutSize = rootView.findViewById(id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view2;
      PhotoView photoView2 = rootView.findViewById(id);
      if (photoView2 == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rl_image_view_container;
      FrameLayout rlImageViewContainer = rootView.findViewById(id);
      if (rlImageViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_image_view_container2;
      FrameLayout rlImageViewContainer2 = rootView.findViewById(id);
      if (rlImageViewContainer2 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VerticalSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = rootView.findViewById(id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = rootView.findViewById(id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      RelativeLayout tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      // Reached only after all thirty-one child lookups succeed; the cast then requires rootView
      // to be a FrameLayout, or it throws ClassCastException.
      return new LayoutEditImageFragmentBinding((FrameLayout) rootView, backImageView,
          brushContainingView, corpToView, cropImageView, cropPre, drawingImageView,
          drawingImageView2, drawingImageView3, imgApply, imgCrop, imgRotate, layoutBottom,
          layoutContent, layoutCount, layoutCrop, layoutDistinguish, layoutRotate, layoutSeekbar,
          layoutSize, leftImg, photoView, photoView2, rightImg, rlImageViewContainer,
          rlImageViewContainer2, seekbar, tvApply, tvCount, tvCrop, tvRotate, tvUndo);
    }
    // Turns the numeric id into its full resource name, in the form package:id/crop_pre, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the miss as a NullPointerException makes bind fail at once, so no caller ever
    // receives a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
