/*
 * Wraps an inflated fragment_select_renew_phone layout, whose root must be a LinearLayout, without
 * looking up any child views.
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
 * Binding for fragment_select_renew_phone: the LinearLayout root.
 */
public final class FragmentSelectRenewPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSelectRenewPhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRenewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRenewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets its layout params; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_renew_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRenewPhoneBinding bind(@NonNull View rootView) {
    // No children are looked up, so binding only casts; a root of any other type throws
    // ClassCastException.
    return new FragmentSelectRenewPhoneBinding((LinearLayout) rootView);
  }
}
