/*
 * Wraps the activity_bound_phone layout in a typed holder whose LinearLayout root and five child
 * views become final fields that callers read directly. Both inflate overloads end in bind, which
 * looks up each required id in a fixed order and throws as soon as one is absent, naming that id.
 * The constructor only stores the references and checks nothing, so a holder is complete only when
 * bind builds it.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_bound_phone: the LinearLayout root plus countryCodeView, phoneInput, codeInput, sendCodeButton, confirmButton.
 */
public final class ActivityBoundPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryCodeView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView confirmButton;

  public ActivityBoundPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView countryCodeView, @NonNull EditText phoneInput, @NonNull EditText codeInput, @NonNull TextView sendCodeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.countryCodeView = countryCodeView;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params are resolved against it, but attach stays false
    // so the inflater returns the layout root itself instead of parent. Attaching is done by hand
    // just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bound_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundPhoneBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a check breaks out of the block this still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.countryCodeView;
      TextView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBoundPhoneBinding((LinearLayout) rootView, countryCodeView, phoneInput, codeInput, sendCodeButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
