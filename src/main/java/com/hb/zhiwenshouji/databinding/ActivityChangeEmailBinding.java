/*
 * Turns the activity_change_email layout into a holder of its LinearLayout root and four child
 * views. The inflate overloads only create the view tree. bind is the single place that resolves
 * the ids, in the order emailText, codeEdit, sendCodeButton, nextButton, and it throws naming the
 * first id it cannot find, so a holder built by bind always has all four views.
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
 * Binding for activity_change_email: the LinearLayout root plus emailText, codeEdit, sendCodeButton, nextButton.
 */
public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView nextButton;

  public ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView emailText, @NonNull EditText codeEdit, @NonNull TextView sendCodeButton, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.codeEdit = codeEdit;
    this.sendCodeButton = sendCodeButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout root. Attaching happens
    // afterward only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the view that was absent, and views
    // after it are not searched.
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast assumes the root of activity_change_email is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, emailText, codeEdit, sendCodeButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
