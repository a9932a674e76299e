/*
 * Binds the activity_register layout, a LinearLayout root holding the account, code and two
 * password fields, their visibility toggles, an email/phone radio group, agreement texts and
 * action views. bind looks up nineteen views in a fixed order and throws on the first missing one.
 * The constructor stores each found view twice: once under the field named after its layout id,
 * and once under a second name. All thirty-six fields are final and set only in the constructor,
 * so every pair of names keeps pointing at one object for the binding's whole life.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassAgain;

  @NonNull
  public final ImageView ivHidePwd;

  @NonNull
  public final ImageView ivHidePwdAgain;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RadioButton rbRegisterEmail;

  @NonNull
  public final RadioButton rbRegisterPhone;

  @NonNull
  public final RadioGroup rgRegister;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreeDisclaimer;

  @NonNull
  public final TextView tvAgreePrivacy;

  @NonNull
  public final TextView tvAgreeUser;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  // The names RegisterActivity reads: the same views as the fields above.
  @NonNull
  public final ImageView agreementCheck;

  /**
   * Same object as tvRegister, so btnRegister is a TextView and not a Button despite its name.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPasswordAgainEye;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioGroup rgRegisterType;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvAreaCode;

  /**
   * Holds llLogin, a LinearLayout, so only View and ViewGroup methods apply despite the tv prefix.
   */
  @NonNull
  public final LinearLayout tvGoLogin;

  @NonNull
  public final TextView tvOtherAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;


  /**
   * Takes only the nineteen looked-up views; the sixteen second names get no parameters of their
   * own and are filled from these arguments in the body.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etPass, @NonNull EditText etPassAgain,
      @NonNull ImageView ivHidePwd, @NonNull ImageView ivHidePwdAgain, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llLogin, @NonNull RadioButton rbRegisterEmail,
      @NonNull RadioButton rbRegisterPhone, @NonNull RadioGroup rgRegister,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreeDisclaimer,
      @NonNull TextView tvAgreePrivacy, @NonNull TextView tvAgreeUser,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneType, @NonNull TextView tvRegister,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPass = etPass;
    this.etPassAgain = etPassAgain;
    this.ivHidePwd = ivHidePwd;
    this.ivHidePwdAgain = ivHidePwdAgain;
    this.ivSelect = ivSelect;
    this.llLogin = llLogin;
    this.rbRegisterEmail = rbRegisterEmail;
    this.rbRegisterPhone = rbRegisterPhone;
    this.rgRegister = rgRegister;
    this.tvAgree = tvAgree;
    this.tvAgreeDisclaimer = tvAgreeDisclaimer;
    this.tvAgreePrivacy = tvAgreePrivacy;
    this.tvAgreeUser = tvAgreeUser;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneType = tvPhoneType;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    // Each second name is given the very object passed for its original, for example etPassword ==
    // etPass and rbPhone == rbRegisterPhone, so a listener set through either name lands on the
    // same view; a view added to the layout needs both a field and, if wanted, an alias assignment
    // here.
    this.agreementCheck = ivSelect;
    this.btnRegister = tvRegister;
    this.etPassword = etPass;
    this.etPasswordAgain = etPassAgain;
    this.ivPasswordEye = ivHidePwd;
    this.ivPasswordAgainEye = ivHidePwdAgain;
    this.rbEmail = rbRegisterEmail;
    this.rbPhone = rbRegisterPhone;
    this.rgRegisterType = rgRegister;
    this.tvAccountLabel = tvPhoneTitle;
    this.tvAgreementTip = tvAgree;
    this.tvAreaCode = tvPhoneType;
    // tvGoLogin takes the LinearLayout llLogin; changing llLogin's type in the constructor means
    // changing this field's declared type too.
    this.tvGoLogin = llLogin;
    this.tvOtherAgreement = tvAgreeDisclaimer;
    this.tvPrivacyPolicy = tvAgreePrivacy;
    this.tvUserAgreement = tvAgreeUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and only added to the parent when attachToParent is true; a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means all nineteen lookups returned a view; any null one
    // breaks out early with id set to that view's id.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_pass_again;
      EditText etPassAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPassAgain == null) {
        break missingId;
      }

      // These ids are camelCase (ivHidePwd, ivHidePwdAgain) while the rest are snake_case; each
      // must match the layout spelling exactly or this lookup fails.
      id = R.id.ivHidePwd;
      ImageView ivHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd == null) {
        break missingId;
      }

      id = R.id.ivHidePwdAgain;
      ImageView ivHidePwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The radio buttons and group are bound individually as well as through rgRegister, so
      // callers can read either the group's checked id or each button's state.
      id = R.id.rb_register_email;
      RadioButton rbRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbRegisterEmail == null) {
        break missingId;
      }

      id = R.id.rb_register_phone;
      RadioButton rbRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbRegisterPhone == null) {
        break missingId;
      }

      id = R.id.rg_register;
      RadioGroup rgRegister = ViewBindings.findChildViewById(rootView, id);
      if (rgRegister == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_disclaimer;
      TextView tvAgreeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_agree_privacy;
      TextView tvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agree_user;
      TextView tvAgreeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeUser == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so swapping etPass and etPassAgain, or
      // two TextViews, would still compile but bind the wrong fields; the order must follow the
      // constructor's parameter list.
      return new ActivityRegisterBinding((LinearLayout) rootView, etAccount, etCode, etPass,
          etPassAgain, ivHidePwd, ivHidePwdAgain, ivSelect, llLogin, rbRegisterEmail, rbRegisterPhone,
          rgRegister, tvAgree, tvAgreeDisclaimer, tvAgreePrivacy, tvAgreeUser, tvPhoneTitle,
          tvPhoneType, tvRegister, tvSendCode);
    }
    // Example: if tv_send_code is the only absent view, the first eighteen lookups succeed, id is
    // R.id.tv_send_code, and the message names it as package:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
