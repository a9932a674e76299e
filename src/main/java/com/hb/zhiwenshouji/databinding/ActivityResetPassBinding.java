/*
 * Binds the activity_reset_pass layout, a LinearLayout root with an account field, a code field,
 * two password fields, an email/phone radio group and two action texts. inflate creates the tree
 * and passes it to bind. bind finds the eleven views in order and builds the binding, or throws
 * naming the first id it could not find. The ids mostly match those used by the register layout,
 * but they are resolved only inside this layout's own tree.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class ActivityResetPassBinding implements ViewBinding {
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
  public final RadioButton rbRegisterEmail;

  @NonNull
  public final RadioButton rbRegisterPhone;

  @NonNull
  public final RadioGroup rgRegister;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The parameter order must match the argument order in bind, because several parameters share a
   * type and a swap would not be caught by the compiler.
   */
  public ActivityResetPassBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etPass, @NonNull EditText etPassAgain,
      @NonNull RadioButton rbRegisterEmail, @NonNull RadioButton rbRegisterPhone,
      @NonNull RadioGroup rgRegister, @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneType,
      @NonNull TextView tvReset, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPass = etPass;
    this.etPassAgain = etPassAgain;
    this.rbRegisterEmail = rbRegisterEmail;
    this.rbRegisterPhone = rbRegisterPhone;
    this.rgRegister = rgRegister;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneType = tvPhoneType;
    this.tvReset = tvReset;
    // Every field is final and assigned once, so a binding's references are fixed from
    // construction on.
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout params; when attachToParent is true it must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup leaves this block by break, skipping the return; id then names the view that
    // was not found.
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

      // Ids named rb_register_* are used here too; a lookup only succeeds if this layout declares
      // that exact id under the root.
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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityResetPassBinding((LinearLayout) rootView, etAccount, etCode, etPass,
          etPassAgain, rbRegisterEmail, rbRegisterPhone, rgRegister, tvPhoneTitle, tvPhoneType, tvReset,
          tvSendCode);
    }
    // Example: if tv_reset is missing, the ten earlier lookups succeed, id is R.id.tv_reset, and
    // the message reports it as package:id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
