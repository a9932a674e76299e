/*
 * Provides typed access to the activity_order_detail layout. It holds status and amount-due texts,
 * waiting and payment containers, goods name, spec, a VipLevelView, quantity and duration, renew
 * and upgrade sections each with a container and a list, an order number with a copy text, the
 * order type, times, the pay channel and three amount texts. The inflate overloads inflate the
 * layout resource and hand the root to bind, which resolves twenty-two children by id in
 * declaration order and returns a binding or throws. The class reads or formats no order data; it
 * only holds final references for whoever fills them.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

/**
 * Binding for activity_order_detail: the LinearLayout root plus tvStatus, tvPaymentRequired, waitPaymentLayout, payLayout, tvGoodsName, tvSpec, vipView, tvQuantity, tvDuration, renewLayout, renewRecycle, upgradeLayout, upgradeRecycle, tvOrderNum, tvOrderCopy, tvOrderType, tvTime, tvPayTime, tvPayChannel, tvTotalAmount, tvDiscountAmount, tvOrderAmount.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPaymentRequired;

  @NonNull
  public final LinearLayout waitPaymentLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSpec;

  /**
   * VipLevelView is an app view class from the weight package; bind requires the view with id
   * vipView to be an instance of it.
   */
  @NonNull
  public final VipLevelView vipView;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvDuration;

  /**
   * renewLayout and renewRecycle, like upgradeLayout and upgradeRecycle, are held as separate
   * fields; bind finds each recycler from the whole root, not from within its layout.
   */
  @NonNull
  public final LinearLayout renewLayout;

  @NonNull
  public final RecyclerView renewRecycle;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final RecyclerView upgradeRecycle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvOrderAmount;

  /**
   * Twenty-two views follow rootView in declaration order, and bind passes them in that same
   * order. Many share the TextView type, so a swapped argument would still compile and bind the
   * wrong view.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull TextView tvPaymentRequired, @NonNull LinearLayout waitPaymentLayout, @NonNull LinearLayout payLayout, @NonNull TextView tvGoodsName, @NonNull TextView tvSpec, @NonNull VipLevelView vipView, @NonNull TextView tvQuantity, @NonNull TextView tvDuration, @NonNull LinearLayout renewLayout, @NonNull RecyclerView renewRecycle, @NonNull LinearLayout upgradeLayout, @NonNull RecyclerView upgradeRecycle, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderType, @NonNull TextView tvTime, @NonNull TextView tvPayTime, @NonNull TextView tvPayChannel, @NonNull TextView tvTotalAmount, @NonNull TextView tvDiscountAmount, @NonNull TextView tvOrderAmount) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvPaymentRequired = tvPaymentRequired;
    this.waitPaymentLayout = waitPaymentLayout;
    this.payLayout = payLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvSpec = tvSpec;
    this.vipView = vipView;
    this.tvQuantity = tvQuantity;
    this.tvDuration = tvDuration;
    this.renewLayout = renewLayout;
    this.renewRecycle = renewRecycle;
    this.upgradeLayout = upgradeLayout;
    this.upgradeRecycle = upgradeRecycle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderType = tvOrderType;
    this.tvTime = tvTime;
    this.tvPayTime = tvPayTime;
    this.tvPayChannel = tvPayChannel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOrderAmount = tvOrderAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params for the root are not generated from any parent and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params come from the inflater call, while attaching is left to addView;
    // an attach request with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so the value left after a break is exactly the
      // missing one. With tvStatus through tvPayTime present and tvPayChannel absent, the chain
      // stops at tvPayChannel, the last three lookups are skipped and the message names
      // tvPayChannel.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentRequired;
      TextView tvPaymentRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRequired == null) {
        break missingId;
      }

      id = R.id.waitPaymentLayout;
      LinearLayout waitPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitPaymentLayout == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.renewLayout;
      LinearLayout renewLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }

      // renewRecycle must be a RecyclerView under this id; the generic result is checked against
      // the declared type on assignment, so a different class throws ClassCastException instead of
      // reaching the break.
      id = R.id.renewRecycle;
      RecyclerView renewRecycle = ViewBindings.findChildViewById(rootView, id);
      if (renewRecycle == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.upgradeRecycle;
      RecyclerView upgradeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRecycle == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderCopy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayChannel;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups succeed, so a non-LinearLayout root
      // with every child present fails here with ClassCastException rather than with the
      // missing-view exception.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, tvStatus, tvPaymentRequired, waitPaymentLayout, payLayout, tvGoodsName, tvSpec, vipView, tvQuantity, tvDuration, renewLayout, renewRecycle, upgradeLayout, upgradeRecycle, tvOrderNum, tvOrderCopy, tvOrderType, tvTime, tvPayTime, tvPayChannel, tvTotalAmount, tvDiscountAmount, tvOrderAmount);
    }
    // getResourceName converts the stored int into the resource's package:type/name string used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is constructed and thrown explicitly with the id's name, rather than arising
    // from a null dereference, so the message identifies which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
