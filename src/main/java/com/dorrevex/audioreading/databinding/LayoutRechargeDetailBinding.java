/*
 * Binds the four text views of layout_recharge_detail to typed fields under a LinearLayout root.
 * Both inflate methods delegate to bind. bind checks each ID in turn and throws on the first one
 * missing, so a returned binding always has all four fields set.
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

public final class LayoutRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNovelOrderCreateTime;

  @NonNull
  public final TextView tvNovelOrderMoney;

  @NonNull
  public final TextView tvNovelOrderUId;

  @NonNull
  public final TextView tvNovelUserUId;

  /**
   * The constructor is reachable only through bind, after each view has been found non-null.
   */
  private LayoutRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNovelOrderCreateTime, @NonNull TextView tvNovelOrderMoney,
      @NonNull TextView tvNovelOrderUId, @NonNull TextView tvNovelUserUId) {
    this.rootView = rootView;
    this.tvNovelOrderCreateTime = tvNovelOrderCreateTime;
    this.tvNovelOrderMoney = tvNovelOrderMoney;
    this.tvNovelOrderUId = tvNovelOrderUId;
    this.tvNovelUserUId = tvNovelUserUId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only lends layout params. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order. For example, if tv_novelOrderMoney is absent, the
    // block exits at the second check and id still names it when the exception is built.
    missingId: {
      id = R.id.tv_novelOrderCreateTime;
      TextView tvNovelOrderCreateTime = rootView.findViewById(id);
      if (tvNovelOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_novelOrderMoney;
      TextView tvNovelOrderMoney = rootView.findViewById(id);
      if (tvNovelOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_novelOrderUId;
      TextView tvNovelOrderUId = rootView.findViewById(id);
      if (tvNovelOrderUId == null) {
        break missingId;
      }

      id = R.id.tv_novelUserUId;
      TextView tvNovelUserUId = rootView.findViewById(id);
      if (tvNovelUserUId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRechargeDetailBinding((LinearLayout) rootView, tvNovelOrderCreateTime,
          tvNovelOrderMoney, tvNovelOrderUId, tvNovelUserUId);
    }
    // The absent ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
