/*
 * Binds the other-login layout, a RelativeLayout holding phone and password fields, two check
 * boxes, a login container and several text views, to twelve public final fields. inflate creates
 * the tree from R.layout.layout_other_login and passes its root to bind. bind resolves each child
 * by id in field order and stops at the first one absent. Callers keep the returned object and
 * reach every control through its fields, so an id renamed or removed in the layout shows up as an
 * exception at bind time rather than later.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPwdSee;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * Typed as a plain View, so a view of any class under layout_header satisfies bind without a
   * type mismatch.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final FrameLayout layoutLogin;

  @NonNull
  public final ImageView phoneLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUser;

  private LayoutOtherLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPwdSee,
      @NonNull CheckBox cbXieyi, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull View layoutHeader, @NonNull FrameLayout layoutLogin, @NonNull ImageView phoneLogin,
      @NonNull TextView tvForget, @NonNull TextView tvOther, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cbPwdSee = cbPwdSee;
    this.cbXieyi = cbXieyi;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.layoutHeader = layoutHeader;
    this.layoutLogin = layoutLogin;
    this.phoneLogin = phoneLogin;
    this.tvForget = tvForget;
    this.tvOther = tvOther;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed to false, so the addView below is the only way the root is
    // attached. It requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Twelve lookups run in the order of the fields. For instance, with cb_pwd_see and cb_xieyi
    // present but et_phone absent, id holds R.id.et_phone at the break, and the message reads
    // Missing required view with ID: followed by a name of the form package:id/et_phone.
    missingId: {
      id = R.id.cb_pwd_see;
      // findViewById searches the root and its descendants. If the view with this id is not a
      // CheckBox, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      CheckBox cbPwdSee = rootView.findViewById(id);
      if (cbPwdSee == null) {
        break missingId;
      }

      id = R.id.cb_xieyi;
      CheckBox cbXieyi = rootView.findViewById(id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_login;
      FrameLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.phone_login;
      ImageView phoneLogin = rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new LayoutOtherLoginBinding((RelativeLayout) rootView, cbPwdSee, cbXieyi, etPhone,
          etPwd, layoutHeader, layoutLogin, phoneLogin, tvForget, tvOther, tvPrivacyAgreement,
          tvRegister, tvUser);
    }
    // The name is resolved only on the failure path, so a successful bind never queries resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
