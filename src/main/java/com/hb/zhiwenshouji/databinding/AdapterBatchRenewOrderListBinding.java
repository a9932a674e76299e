/*
 * Gives typed, final references to the sixteen views of the adapter_batch_renew_order_list layout:
 * the ConstraintLayout root plus fifteen children found by id. The inflate overloads build that
 * layout and pass its root to bind. bind looks up the fifteen children one after another, throws
 * NullPointerException naming the first one absent, and calls the constructor only when all are
 * present. The root is taken as-is and must be a ConstraintLayout.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterBatchRenewOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First view looked up by bind, so it is the one reported when the layout lacks it, whatever
   * else is also missing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvRealAmountTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTwo;

  @NonNull
  public final TextView tvVipName;

  /**
   * Copies the given references without checking them; only bind guarantees that each came from a
   * successful lookup in the layout.
   */
  public AdapterBatchRenewOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llAmount, @NonNull TextView tvAgain, @NonNull TextView tvAmount,
      @NonNull TextView tvCancel, @NonNull TextView tvDiscountAmount, @NonNull TextView tvNumber,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRealAmount,
      @NonNull TextView tvRealAmountTitle, @NonNull TextView tvStatus, @NonNull TextView tvToPay,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitTwo, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.line = line;
    this.llAmount = llAmount;
    this.tvAgain = tvAgain;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvNumber = tvNumber;
    this.tvOrderNum = tvOrderNum;
    this.tvRealAmount = tvRealAmount;
    this.tvRealAmountTitle = tvRealAmountTitle;
    this.tvStatus = tvStatus;
    this.tvToPay = tvToPay;
    this.tvUnit = tvUnit;
    this.tvUnitTwo = tvUnitTwo;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBatchRenewOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBatchRenewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attach, so the parent can provide layout params while
    // the returned view stays the layout root that bind expects; attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_batch_renew_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBatchRenewOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before every lookup so that a break leaves it naming the view that
      // failed; because the checks run in this fixed order, from line through tvVipName, only the
      // earliest absent view is reported even if several are missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvRealAmountTitle;
      TextView tvRealAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitTwo;
      TextView tvUnitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwo == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast of the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterBatchRenewOrderListBinding((ConstraintLayout) rootView, line, llAmount,
          tvAgain, tvAmount, tvCancel, tvDiscountAmount, tvNumber, tvOrderNum, tvRealAmount,
          tvRealAmountTitle, tvStatus, tvToPay, tvUnit, tvUnitTwo, tvVipName);
    }
    // Converts the last stored id to its resource name; for example, if line, llAmount and tvAgain
    // are found but tvAmount is not, id holds R.id.tvAmount and the message names it, never any
    // later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
