/*
 * Wraps an inflated no_data_phone layout, whose root must be a LinearLayout, with no child
 * lookups.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for no_data_phone: the LinearLayout root.
 */
public final class NoDataPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoDataPhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.no_data_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataPhoneBinding bind(@NonNull View rootView) {
    // The only check is the cast: a root that is not a LinearLayout throws ClassCastException.
    return new NoDataPhoneBinding((LinearLayout) rootView);
  }
}
