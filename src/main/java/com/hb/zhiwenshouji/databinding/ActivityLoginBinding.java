/*
 * Inflates activity_login and keeps twenty-one of its views in final fields. They cover two radio
 * groups with their buttons, the account and password inputs with labels, an area-code text and a
 * password toggle image, send-code, forget-password and login controls, an agree image with its
 * text, three agreement links and a register link. Every instance comes from bind, reached
 * directly or through inflate. bind looks up the views one by one in the same order as the fields.
 * It stops at the first absent id with a NullPointerException naming it, so views after a gap are
 * never checked. The root must be a LinearLayout.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Binding for activity_login: the LinearLayout root plus rgLogin, rbPhone, rbEmail, rgLoginType, rbCodeLogin, rbPassLogin, tvAccountLabel, tvAreaCode, etAccount, tvPassLabel, etPass, ivPassToggle, tvSendCode, tvForgetPass, btnLogin, ivAgree, tvAgree, tvUserAgreement, tvPrivacyAgreement, tvCompanyAgreement, tvRegister.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.rg_login, not rgLogin; several ids here use underscores while their fields use
   * camel case, so search the layout by the id in bind, not by the field name.
   */
  @NonNull
  public final RadioGroup rgLogin;

  /**
   * The radio buttons are bound independently of their groups; nothing here checks that a button
   * actually sits inside a given RadioGroup.
   */
  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioGroup rgLoginType;

  @NonNull
  public final RadioButton rbCodeLogin;

  @NonNull
  public final RadioButton rbPassLogin;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView ivPassToggle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvForgetPass;

  /**
   * The only field typed Button; the other tappable texts are TextViews, so a layout change that
   * swaps one for the other must change the type here too, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvCompanyAgreement;

  @NonNull
  public final TextView tvRegister;

  /**
   * Twenty-two parameters in the same order as the fields; swapping two of the same type, such as
   * two TextViews, compiles but binds the wrong view, so keep this order matched with the call at
   * the end of bind.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgLogin, @NonNull RadioButton rbPhone, @NonNull RadioButton rbEmail, @NonNull RadioGroup rgLoginType, @NonNull RadioButton rbCodeLogin, @NonNull RadioButton rbPassLogin, @NonNull TextView tvAccountLabel, @NonNull TextView tvAreaCode, @NonNull EditText etAccount, @NonNull TextView tvPassLabel, @NonNull EditText etPass, @NonNull ImageView ivPassToggle, @NonNull TextView tvSendCode, @NonNull TextView tvForgetPass, @NonNull Button btnLogin, @NonNull ImageView ivAgree, @NonNull TextView tvAgree, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvCompanyAgreement, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.rgLogin = rgLogin;
    this.rbPhone = rbPhone;
    this.rbEmail = rbEmail;
    this.rgLoginType = rgLoginType;
    this.rbCodeLogin = rbCodeLogin;
    this.rbPassLogin = rbPassLogin;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAreaCode = tvAreaCode;
    this.etAccount = etAccount;
    this.tvPassLabel = tvPassLabel;
    this.etPass = etPass;
    this.ivPassToggle = ivPassToggle;
    this.tvSendCode = tvSendCode;
    this.tvForgetPass = tvForgetPass;
    this.btnLogin = btnLogin;
    this.ivAgree = ivAgree;
    this.tvAgree = tvAgree;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvCompanyAgreement = tvCompanyAgreement;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view returned is the layout root rather than the
    // parent, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so it names the view when a lookup fails. For example, a
    // layout lacking tvSendCode passes the first twelve lookups and breaks at the thirteenth with
    // id R.id.tvSendCode. The message then names tvSendCode, and the missing state of
    // tv_forget_pass and later ids is not reported.
    missingId: {
      // Uses the underscored resource id rg_login, which is why the field name rgLogin cannot be
      // used to find this view in the layout file.
      id = R.id.rg_login;
      RadioGroup rgLogin = ViewBindings.findChildViewById(rootView, id);
      if (rgLogin == null) {
        break missingId;
      }

      id = R.id.rbPhone;
      RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      // Another underscored id: the field rbEmail comes from rb_email. The same applies to
      // rg_login_type, tv_forget_pass, tv_agree and tv_register below.
      id = R.id.rb_email;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rg_login_type;
      RadioGroup rgLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginType == null) {
        break missingId;
      }

      id = R.id.rbCodeLogin;
      RadioButton rbCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbCodeLogin == null) {
        break missingId;
      }

      id = R.id.rbPassLogin;
      RadioButton rbPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (rbPassLogin == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tvPassLabel;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.ivPassToggle;
      ImageView ivPassToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPassToggle == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Bound from tv_forget_pass; the field is tvForgetPass.
      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // tv_agree here is separate from ivAgree above; the two are distinct views with distinct
      // ids.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvCompanyAgreement;
      TextView tvCompanyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; a root that is not a
      // LinearLayout throws ClassCastException at the cast.
      return new ActivityLoginBinding((LinearLayout) rootView, rgLogin, rbPhone, rbEmail, rgLoginType, rbCodeLogin, rbPassLogin, tvAccountLabel, tvAreaCode, etAccount, tvPassLabel, etPass, ivPassToggle, tvSendCode, tvForgetPass, btnLogin, ivAgree, tvAgree, tvUserAgreement, tvPrivacyAgreement, tvCompanyAgreement, tvRegister);
    }
    // getResourceName turns the id left by the break into its package:id/entry name, which the
    // message below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
