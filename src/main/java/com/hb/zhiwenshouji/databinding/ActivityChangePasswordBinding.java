/*
 * Binds the activity_change_password layout, whose LinearLayout root contains three LinearLayout
 * children exposed as final fields. The inflate methods build the tree and pass its root to bind.
 * bind finds layoutPhone, layoutEmail and layoutPassword in that order and throws with the first
 * missing id's resource name.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_change_password: the LinearLayout root plus layoutPhone, layoutEmail, layoutPassword.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPassword;

  /**
   * All four parameters share the LinearLayout type, so only the argument order, which matches
   * bind, keeps each field on the right view.
   */
  public ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPassword) {
    this.rootView = rootView;
    this.layoutPhone = layoutPhone;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so the inflater returns the inflated root, not
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast is the last check and fails if the
      // layout root is not a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, layoutPhone, layoutEmail, layoutPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
