/*
 * Wraps the activity_upgrade_phone layout, whose only bound view is its LinearLayout root. With no
 * child ids to check, bind never raises the missing-view NullPointerException. The only failure it
 * can produce is a ClassCastException if the given view is not a LinearLayout.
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
 * Binding for activity_upgrade_phone: the LinearLayout root.
 */
public final class ActivityUpgradePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityUpgradePhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which is what bind
    // casts; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_upgrade_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradePhoneBinding bind(@NonNull View rootView) {
    return new ActivityUpgradePhoneBinding((LinearLayout) rootView);
  }
}
