/*
 * Binds the activity_change_phone layout, holding its LinearLayout root plus four TextViews and
 * one EditText as final fields. Callers create it through inflate, which inflates without
 * attaching, optionally adds the root to a parent and then calls bind. bind resolves the five ids
 * in order and throws on the first one absent, naming it.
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
 * Binding for activity_change_phone: the LinearLayout root plus tvAreaCode, tvPhone, etCode, tvSendCode, btnNext.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnNext;

  /**
   * tvAreaCode, tvPhone, tvSendCode and btnNext are all TextViews, so their positions here must
   * match bind's call, or fields end up on the wrong views without any error.
   */
  public ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaCode, @NonNull TextView tvPhone, @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
    this.tvPhone = tvPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so it returns the layout
    // root. The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // If tvPhone is absent, the block exits with id equal to R.id.tvPhone after tvAreaCode was
    // found, and etCode, tvSendCode and btnNext are never searched.
    missingId: {
      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, tvAreaCode, tvPhone, etCode, tvSendCode, btnNext);
    }
    // getResourceName converts the int id held at the break into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
