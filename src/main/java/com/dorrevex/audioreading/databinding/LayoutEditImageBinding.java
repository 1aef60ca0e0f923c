/*
 * Binds the layout_edit_image layout, whose root is a RelativeLayout, to 25 typed fields. The
 * fields cover image and text views, several LinearLayout and RelativeLayout containers, an
 * appcompat Toolbar, a RecyclerView, a VerticalSeekBar and a MyViewPager. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves every child once, in the
 * alphabetical order of the id names. It fails at the first absent id, so a constructed binding
 * has every field set. Code that drives the screen reads these fields rather than calling
 * findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garribex.common.view.VerticalSeekBar;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.wiget.MyViewPager;

/**
 * Final and built only through bind, so field values are fixed once construction succeeds.
 */
public final class LayoutEditImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barRight;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCount;

  /**
   * These containers are typed RelativeLayout, so matching layout elements must be RelativeLayout
   * or a subclass, or the lookups in bind throw ClassCastException.
   */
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
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnBack;

  @NonNull
  public final ImageView rightImg;

  /**
   * Typed as the library VerticalSeekBar, so the seekbar element in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final VerticalSeekBar seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvRotate;

  /**
   * tvUndo is a RelativeLayout, not a TextView, so code reaching it as text will not compile
   * without a cast.
   */
  @NonNull
  public final RelativeLayout tvUndo;

  /**
   * vp is typed MyViewPager, so the layout must declare that class for the vp lookup to succeed.
   */
  @NonNull
  public final MyViewPager vp;

  /**
   * Parameters arrive in the same order bind passes them; since many share a type, swapping two
   * ImageViews or TextViews here would still compile but bind the wrong views.
   */
  private LayoutEditImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView barRight,
      @NonNull ImageView imgAdd, @NonNull ImageView imgApply, @NonNull ImageView imgCrop,
      @NonNull ImageView imgRotate, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCount, @NonNull RelativeLayout layoutCrop,
      @NonNull RelativeLayout layoutDistinguish, @NonNull RelativeLayout layoutRotate,
      @NonNull RelativeLayout layoutSeekbar, @NonNull RelativeLayout layoutSize,
      @NonNull ImageView leftImg, @NonNull Toolbar myToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView returnBack, @NonNull ImageView rightImg, @NonNull VerticalSeekBar seekbar,
      @NonNull TextView title, @NonNull TextView tvApply, @NonNull TextView tvCount,
      @NonNull TextView tvCrop, @NonNull TextView tvRotate, @NonNull RelativeLayout tvUndo,
      @NonNull MyViewPager vp) {
    this.rootView = rootView;
    this.barRight = barRight;
    this.imgAdd = imgAdd;
    this.imgApply = imgApply;
    this.imgCrop = imgCrop;
    this.imgRotate = imgRotate;
    this.layoutBottom = layoutBottom;
    this.layoutCount = layoutCount;
    this.layoutCrop = layoutCrop;
    this.layoutDistinguish = layoutDistinguish;
    this.layoutRotate = layoutRotate;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutSize = layoutSize;
    this.leftImg = leftImg;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.returnBack = returnBack;
    this.rightImg = rightImg;
    this.seekbar = seekbar;
    this.title = title;
    this.tvApply = tvApply;
    this.tvCount = tvCount;
    this.tvCrop = tvCrop;
    this.tvRotate = tvRotate;
    this.tvUndo = tvUndo;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attach, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters; the explicit
    // addView then attaches only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-five lookups run from bar_right to vp. Each sets id first, so a break leaves id on
    // the first absent view. If both img_crop and tv_crop are missing, img_crop is reported
    // because it comes earlier.
    missingId: {
      id = R.id.bar_right;
      TextView barRight = rootView.findViewById(id);
      if (barRight == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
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

      id = R.id.my_toolbar;
      // Like every lookup here, the generic findViewById casts at assignment, so a view of the
      // wrong class under my_toolbar throws ClassCastException instead of breaking out of the
      // block.
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.return_back;
      ImageView returnBack = rootView.findViewById(id);
      if (returnBack == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VerticalSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      id = R.id.vp;
      // Last lookup. Passing it means all 25 views were found and the constructor can run.
      MyViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and throws ClassCastException if bind gets a root of
      // another type.
      return new LayoutEditImageBinding((RelativeLayout) rootView, barRight, imgAdd, imgApply,
          imgCrop, imgRotate, layoutBottom, layoutCount, layoutCrop, layoutDistinguish, layoutRotate,
          layoutSeekbar, layoutSize, leftImg, myToolbar, recyclerView, returnBack, rightImg, seekbar,
          title, tvApply, tvCount, tvCrop, tvRotate, tvUndo, vp);
    }
    // Reached only through a break, so id is the first missing view's id, reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
