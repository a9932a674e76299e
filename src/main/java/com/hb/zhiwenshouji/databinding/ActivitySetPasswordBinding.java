/*
 * Binds the activity_set_password layout, two EditText fields, two ImageViews and a confirm
 * TextView under a LinearLayout root. Instances come from inflate, which inflates without
 * attaching and hands the root to bind, or from bind on an existing root. bind finds the five ids
 * in order and stops at the first absent one, throwing with its resource name; otherwise all
 * fields are non-null.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassAgain;

  @NonNull
  public final ImageView ivHidePwd;

  @NonNull
  public final ImageView ivHidePwdAgain;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order matches the order in which bind resolves the ids; references are stored
   * without checks.
   */
  public ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPass,
      @NonNull EditText etPassAgain, @NonNull ImageView ivHidePwd,
      @NonNull ImageView ivHidePwdAgain, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPass = etPass;
    this.etPassAgain = etPassAgain;
    this.ivHidePwd = ivHidePwd;
    this.ivHidePwdAgain = ivHidePwdAgain;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; addView
    // below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // Reaching the return means every lookup succeeded; any null jumps past it straight to the
    // throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etPassAgain;
      EditText etPassAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPassAgain == null) {
        break missingId;
      }

      id = R.id.ivHidePwd;
      ImageView ivHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd == null) {
        break missingId;
      }

      id = R.id.ivHidePwdAgain;
      ImageView ivHidePwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwdAgain == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, etPass, etPassAgain, ivHidePwd,
          ivHidePwdAgain, tvConfirm);
    }
    // Resolves the failed id to its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
