/*
 * Wraps the activity_waiting_payment_detail layout and exposes only its LinearLayout root, since
 * no child view carries a bound id. bind therefore does no lookups and cannot throw the
 * missing-view NullPointerException. It fails only with a ClassCastException when handed a root of
 * another type.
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
 * Binding for activity_waiting_payment_detail: the LinearLayout root.
 */
public final class ActivityWaitingPaymentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityWaitingPaymentDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_waiting_payment_detail, parent, false);
    // Adding manually after a detached inflate keeps the returned view as the layout root; a true
    // attachToParent with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingPaymentDetailBinding bind(@NonNull View rootView) {
    return new ActivityWaitingPaymentDetailBinding((LinearLayout) rootView);
  }
}
