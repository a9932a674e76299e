/*
 * Inflates activity_group_phone and keeps its title bar and add control in final fields next to
 * the LinearLayout root. The inflate overloads pass the root to bind. bind resolves titleBar and
 * then addButton, and throws a NullPointerException naming the first id not found.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_group_phone: the LinearLayout root plus titleBar, addButton.
 */
public final class ActivityGroupPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addButton;

  /**
   * Plain assignment; no click listener is set on addButton here.
   */
  public ActivityGroupPhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, since attachToRoot is false;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_group_phone, parent, false);
    if (attachToParent) {
      // Called on parent without a null check, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPhoneBinding bind(@NonNull View rootView) {
    int id;
    // If titleBar is found but addButton is not, id holds R.id.addButton at the break and the
    // message names it.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGroupPhoneBinding((LinearLayout) rootView, titleBar, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
