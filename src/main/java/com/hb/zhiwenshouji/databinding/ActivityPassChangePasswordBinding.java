/*
 * Keeps direct references to the views of the activity_pass_change_password layout so that callers
 * never look them up again. There are two ways in: inflate builds the tree and passes its root to
 * bind, or bind is called on a tree that was inflated elsewhere. bind looks up the seven child
 * views by ID in a fixed order and creates the object only when every one is found. The first
 * missing view stops the process with a NullPointerException that names its resource.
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
 * Binding for activity_pass_change_password: the LinearLayout root plus oldPasswordInput, oldPasswordEye, newPasswordInput, newPasswordEye, confirmPasswordInput, confirmPasswordEye, btnSubmit.
 */
public final class ActivityPassChangePasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to LinearLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final ImageView oldPasswordEye;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final ImageView newPasswordEye;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView confirmPasswordEye;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Stores the views exactly as given and does not check that they belong to rootView. Only bind
   * ensures that they all come from one tree.
   */
  public ActivityPassChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText oldPasswordInput, @NonNull ImageView oldPasswordEye, @NonNull EditText newPasswordInput, @NonNull ImageView newPasswordEye, @NonNull EditText confirmPasswordInput, @NonNull ImageView confirmPasswordEye, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordEye = oldPasswordEye;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordEye = newPasswordEye;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordEye = confirmPasswordEye;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The new root takes no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityPassChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so this call returns the layout's own root, which is the
    // view bind needs; parent only supplies layout params. When attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pass_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. id still holds the ID that was not found, which
    // the error path below uses.
    missingId: {
      id = R.id.oldPasswordInput;
      EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.oldPasswordEye;
      ImageView oldPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEye == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordEye;
      ImageView newPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEye == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEye;
      ImageView confirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEye == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityPassChangePasswordBinding((LinearLayout) rootView, oldPasswordInput, oldPasswordEye, newPasswordInput, newPasswordEye, confirmPasswordInput, confirmPasswordEye, btnSubmit);
    }
    // For example, if newPasswordInput is absent, id is R.id.newPasswordInput and the message ends
    // with a resource name of the form package:id/newPasswordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
