/*
 * Inflates the e-mail change-password layout and keeps eight of its child views in final fields,
 * so the screen code can reach them without its own lookups. Every way of getting an instance ends
 * in bind. c delegates to the one-argument inflate, which delegates to the three-argument inflate,
 * which calls bind. bind looks up the views by id in a fixed order and throws a
 * NullPointerException at the first one that is absent. The root must be a LinearLayout or the
 * cast in bind fails.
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
 * Binding for activity_email_change_password: the LinearLayout root plus h (e-mail), b (code),
 * i (send code), c (new password), e (its eye), d (confirm), f (its eye), g (submit).
 */
public final class ActivityEmailChangePasswordBinding implements ViewBinding {
  /**
   * The layout's root, handed back unchanged by getRoot; the eight other fields are views found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the TextView that bind finds under R.id.tvEmail, so the single-letter field names map to
   * ids only through bind.
   */
  @NonNull
  public final TextView h;

  @NonNull
  public final EditText b;

  @NonNull
  public final TextView i;

  @NonNull
  public final EditText c;

  @NonNull
  public final ImageView e;

  @NonNull
  public final EditText d;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  public ActivityEmailChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView h, @NonNull EditText b, @NonNull TextView i, @NonNull EditText c, @NonNull ImageView e, @NonNull EditText d, @NonNull ImageView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.h = h;
    this.b = b;
    this.i = i;
    this.c = c;
    this.e = e;
    this.d = d;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Same as inflate(inflater): the name EmailChangePasswordActivity calls. */
  @NonNull
  public static ActivityEmailChangePasswordBinding c(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static ActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which the LinearLayout cast in bind relies on; a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_email_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent view. For
    // example, a layout without etPassword stops at the fourth lookup and reports etPassword, even
    // if etConfirmPassword is also absent.
    missingId: {
      id = R.id.tvEmail;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ivTogglePassword;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ivToggleConfirmPassword;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // LinearLayout.
      return new ActivityEmailChangePasswordBinding((LinearLayout) rootView, h, b, i, c, e, d, f, g);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
