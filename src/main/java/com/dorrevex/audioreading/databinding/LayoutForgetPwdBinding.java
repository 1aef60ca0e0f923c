/*
 * Collects the views of the layout_forget_pwd layout under a RelativeLayout root: two check boxes,
 * four text fields, a header, a container and three text labels. inflate builds the tree and
 * passes the root to bind. bind looks up each of the eleven ids in field order and builds the
 * holder only if every one is found. The first absent id stops the lookups and is reported by
 * resource name in a NullPointerException, so every holder that exists has all its fields
 * non-null.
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

public final class LayoutForgetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAginPwdSee;

  @NonNull
  public final CheckBox cbPwdSee;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  /**
   * Held as a plain View, so whatever class the layout uses at layout_header is accepted; a caller
   * needing a narrower type must cast it.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final RelativeLayout layoutRegister;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, after all eleven views have been found; the
   * constructor only stores the references.
   */
  private LayoutForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAginPwdSee,
      @NonNull CheckBox cbPwdSee, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull View layoutHeader,
      @NonNull RelativeLayout layoutRegister, @NonNull TextView tvCode, @NonNull TextView tvOther,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbAginPwdSee = cbAginPwdSee;
    this.cbPwdSee = cbPwdSee;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.layoutHeader = layoutHeader;
    this.layoutRegister = layoutRegister;
    this.tvCode = tvCode;
    this.tvOther = tvOther;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the id that returned null.
    int id;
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

      // Unlike the typed lookups around it, this one cannot fail because of the view's class, only
      // because the id is absent.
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

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new LayoutForgetPwdBinding((RelativeLayout) rootView, cbAginPwdSee, cbPwdSee, etCode,
          etPhone, etPwd, etPwdAgain, layoutHeader, layoutRegister, tvCode, tvOther, tvRegister);
    }
    // For example, if et_pwd_again is absent, the five earlier lookups succeed, the break leaves
    // id at R.id.et_pwd_again, and the message ends with id/et_pwd_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
