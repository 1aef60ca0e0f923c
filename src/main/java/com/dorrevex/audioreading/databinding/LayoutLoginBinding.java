/*
 * Binds a login layout whose root is a RelativeLayout. It exposes a CheckBox, three FrameLayouts,
 * three ImageViews and three TextViews, all required. inflate loads layout_login and hands the
 * tree to bind. bind resolves the ten views in alphabetical order of their IDs and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing ID.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutLoginBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final FrameLayout layoutClickLogin;

  @NonNull
  public final FrameLayout layoutQq;

  @NonNull
  public final FrameLayout layoutWxLogin;

  @NonNull
  public final ImageView oneClickLogin;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Takes the root followed by the ten children in the same order bind finds them. The constructor
   * is private, so bind is the only way to obtain an instance.
   */
  private LayoutLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbXieyi,
      @NonNull FrameLayout layoutClickLogin, @NonNull FrameLayout layoutQq,
      @NonNull FrameLayout layoutWxLogin, @NonNull ImageView oneClickLogin,
      @NonNull ImageView qqLogin, @NonNull TextView tvOther, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUser, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.layoutClickLogin = layoutClickLogin;
    this.layoutQq = layoutQq;
    this.layoutWxLogin = layoutWxLogin;
    this.oneClickLogin = oneClickLogin;
    this.qqLogin = qqLogin;
    this.tvOther = tvOther;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUser = tvUser;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false for attach even when attachToParent is true. The root gets
    // layout params from parent but is added only by the explicit addView call below.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If, for example, layout_qq and wx_login are both missing, the block exits at layout_qq, the
    // third lookup, and the later IDs are never searched.
    missingId: {
      id = R.id.cb_xieyi;
      CheckBox cbXieyi = rootView.findViewById(id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.layout_click_login;
      FrameLayout layoutClickLogin = rootView.findViewById(id);
      if (layoutClickLogin == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      FrameLayout layoutQq = rootView.findViewById(id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_wx_login;
      FrameLayout layoutWxLogin = rootView.findViewById(id);
      if (layoutWxLogin == null) {
        break missingId;
      }

      id = R.id.one_click_login;
      ImageView oneClickLogin = rootView.findViewById(id);
      if (oneClickLogin == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageView qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if bind is handed a root that is not a
      // RelativeLayout, even when every child was found.
      return new LayoutLoginBinding((RelativeLayout) rootView, cbXieyi, layoutClickLogin, layoutQq,
          layoutWxLogin, oneClickLogin, qqLogin, tvOther, tvPrivacyAgreement, tvUser, wxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
