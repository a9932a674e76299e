/*
 * Binds the activity_unsubscribe_verify layout through a LinearLayout root and four bound
 * children. Both inflate overloads funnel into bind, which resolves the children one after another
 * and builds the binding only when all exist. A missing child ends in a NullPointerException whose
 * message carries that view's resource name from getResourceName.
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
 * Binding for activity_unsubscribe_verify: the LinearLayout root plus accountText, codeEdit, sendCodeText, confirmButton.
 */
public final class ActivityUnsubscribeVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Performs no checks of its own, so non-null fields are guaranteed only when instances come from
   * bind.
   */
  public ActivityUnsubscribeVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText, @NonNull EditText codeEdit, @NonNull TextView sendCodeText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.codeEdit = codeEdit;
    this.sendCodeText = sendCodeText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unsubscribe_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountText;
      // findChildViewById searches below rootView without matching rootView itself, so an id
      // placed on the root would count as missing.
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.sendCodeText;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActivityUnsubscribeVerifyBinding((LinearLayout) rootView, accountText, codeEdit, sendCodeText, confirmButton);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
