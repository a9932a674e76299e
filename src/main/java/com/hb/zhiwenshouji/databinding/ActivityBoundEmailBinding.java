/*
 * Binds the bind-email layout: two EditTexts for the address and the verification code, and two
 * TextViews named as the send-code and confirm buttons. inflate creates activity_bound_email and
 * passes the root to bind. bind resolves the four ids in order and throws NullPointerException
 * naming the first one missing, so a built instance never has a null field.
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
 * Binding for activity_bound_email: the LinearLayout root plus emailInput, codeInput, sendCodeButton, confirmButton.
 */
public final class ActivityBoundEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Positional constructor with two EditTexts and two TextViews, so swapped arguments of the same
   * type still compile; bind passes them in field order.
   */
  public ActivityBoundEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull EditText codeInput, @NonNull TextView sendCodeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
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
  public static ActivityBoundEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that root is the layout's own root view; it is then
    // added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bound_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundEmailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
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

      // Casts rootView, so a root that is not a LinearLayout throws ClassCastException.
      return new ActivityBoundEmailBinding((LinearLayout) rootView, emailInput, codeInput, sendCodeButton, confirmButton);
    }
    // For example com.hb.zhiwenshouji:id/codeInput when the code field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
