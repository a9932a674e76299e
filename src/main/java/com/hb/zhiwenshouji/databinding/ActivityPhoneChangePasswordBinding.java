/*
 * Binds the activity_phone_change_password layout: a LinearLayout root with area-code and phone
 * texts, a verification-code field with a send control, two password fields each paired with an
 * ImageView, and a submit text. inflate creates the tree and passes its root to bind. bind looks
 * up all nine children by ID in order and constructs the object only when every one is present.
 * The first absent view aborts binding with a NullPointerException that names its resource, so a
 * layout change that drops any of these IDs fails at bind time and not later in use.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_change_password: the LinearLayout root plus tvAreaCode, tvPhone, etVerifyCode, tvSendCode, etPassword, ivTogglePassword, etConfirmPassword, ivToggleConfirmPassword, btnSubmit.
 */
public final class ActivityPhoneChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a different root type throws a
   * ClassCastException once all children have been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final ImageView ivToggleConfirmPassword;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Assigns the nine views in the order bind finds them. The constructor does not check that they
   * belong to rootView or differ from each other.
   */
  public ActivityPhoneChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaCode, @NonNull TextView tvPhone, @NonNull EditText etVerifyCode, @NonNull TextView tvSendCode, @NonNull EditText etPassword, @NonNull ImageView ivTogglePassword, @NonNull EditText etConfirmPassword, @NonNull ImageView ivToggleConfirmPassword, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
    this.tvPhone = tvPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvSendCode = tvSendCode;
    this.etPassword = etPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.ivToggleConfirmPassword = ivToggleConfirmPassword;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it returns this layout's root and never the
    // parent. That root is what bind searches and casts. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The toggle images are looked up separately from their EditTexts, so each password field
      // and its toggle need their own ID in the layout.
      id = R.id.ivTogglePassword;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ivToggleConfirmPassword;
      ImageView ivToggleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. This is the only normal return from bind.
      return new ActivityPhoneChangePasswordBinding((LinearLayout) rootView, tvAreaCode, tvPhone, etVerifyCode, tvSendCode, etPassword, ivTogglePassword, etConfirmPassword, ivToggleConfirmPassword, btnSubmit);
    }
    // For example, if etConfirmPassword is missing, id equals R.id.etConfirmPassword, and the
    // exception message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
