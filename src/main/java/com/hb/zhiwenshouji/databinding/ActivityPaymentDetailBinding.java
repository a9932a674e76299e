/*
 * Binds the activity_payment_detail layout, a LinearLayout root with two buttons, a status image,
 * a TitleBar and a status text. inflate creates the tree and sends its root to bind, which finds
 * the five views by ID in order. bind builds the object only when all five are present, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_payment_detail: the LinearLayout root plus btnHome, btnOrderDetail, ivStatus, titleBar, tvStatus.
 */
public final class ActivityPaymentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnOrderDetail;

  @NonNull
  public final ImageView ivStatus;

  /**
   * TitleBar comes from the com.hjq.bar library. The cast is implied by the assignment in bind, so
   * a different view class under this ID fails at that point.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStatus;

  public ActivityPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHome, @NonNull TextView btnOrderDetail, @NonNull ImageView ivStatus, @NonNull TitleBar titleBar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnOrderDetail = btnOrderDetail;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root and uses parent only for layout
    // params. addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block skips the constructor as soon as one lookup returns null.
    missingId: {
      id = R.id.btnHome;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnOrderDetail;
      TextView btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityPaymentDetailBinding((LinearLayout) rootView, btnHome, btnOrderDetail, ivStatus, titleBar, tvStatus);
    }
    // By this point, id holds whichever of btnHome, btnOrderDetail, ivStatus, titleBar or tvStatus
    // failed first, and that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
