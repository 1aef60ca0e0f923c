/*
 * Binds the fifteen child views of layout_register to typed fields under a RelativeLayout root:
 * three check boxes, four edit texts, a header view, an inner RelativeLayout and six text views.
 * Callers inflate through either inflate overload, or pass an existing root to bind. bind performs
 * all fifteen lookups in a fixed order and constructs the binding only when all succeed. When a
 * lookup fails, it throws a NullPointerException that names the first absent ID.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutRegisterBinding implements ViewBinding {
  /**
   * This field is returned by getRoot. The cast in bind guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAginPwdSee;

  @NonNull
  public final CheckBox cbPwdSee;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  /**
   * Typed as plain View, so callers get no widget-specific methods from this field without their
   * own cast.
   */
  @NonNull
  public final View layoutHeader;

  /**
   * This is a RelativeLayout found inside the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout layoutRegister;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUser;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private LayoutRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAginPwdSee, @NonNull CheckBox cbPwdSee, @NonNull CheckBox cbXieyi,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull View layoutHeader,
      @NonNull RelativeLayout layoutRegister, @NonNull TextView tvCode, @NonNull TextView tvGoLogin,
      @NonNull TextView tvOther, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cbAginPwdSee = cbAginPwdSee;
    this.cbPwdSee = cbPwdSee;
    this.cbXieyi = cbXieyi;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.layoutHeader = layoutHeader;
    this.layoutRegister = layoutRegister;
    this.tvCode = tvCode;
    this.tvGoLogin = tvGoLogin;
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
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets fitting layout params. Attaching is done
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was absent.
    int id;
    // Fifteen checks run in order from cb_agin_pwd_see to tv_user. Only the earliest failure is
    // reported; for instance, with et_phone and tv_user both absent, the message names et_phone.
    missingId: {
      id = R.id.cb_agin_pwd_see;
      CheckBox cbAginPwdSee = rootView.findViewById(id);
      if (cbAginPwdSee == null) {
        break missingId;
      }

      id = R.id.cb_pwd_see;
      CheckBox cbPwdSee = rootView.findViewById(id);
      if (cbPwdSee == null) {
        break missingId;
      }

      id = R.id.cb_xieyi;
      CheckBox cbXieyi = rootView.findViewById(id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.et_pwd_again;
      EditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      // findViewById accepts any View here, so this check only confirms that some view with this
      // ID exists.
      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_register;
      RelativeLayout layoutRegister = rootView.findViewById(id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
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

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutRegisterBinding((RelativeLayout) rootView, cbAginPwdSee, cbPwdSee, cbXieyi,
          etCode, etPhone, etPwd, etPwdAgain, layoutHeader, layoutRegister, tvCode, tvGoLogin,
          tvOther, tvPrivacyAgreement, tvRegister, tvUser);
    }
    // The failing numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
