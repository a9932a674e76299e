/*
 * Maps activity_phone_upgrade onto typed references, including a nested BuyPriceErrorBinding for
 * the error block. inflate creates the tree and passes its root to bind. bind checks thirteen
 * child ids in a fixed order and aborts at the first absent one, throwing with that id's resource
 * name. The constructor runs only when all of them are present, so every field of a built instance
 * is non-null and final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_upgrade: the LinearLayout root plus btnPay, groupOptionFirst, groupOptionSecond, ivBack, layoutError, layoutOptionFirst, layoutOptionSecond, rvUpgrade, tvCurrencySymbol, tvOptionFirst, tvOptionSecond, tvTotalPrice, tvUpgradeRules.
 */
public final class ActivityPhoneUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout groupOptionFirst;

  @NonNull
  public final LinearLayout groupOptionSecond;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the other fields this is a binding, not a view. It wraps the view found under the
   * layoutError id, so its own fields reach into that sub-tree.
   */
  @NonNull
  public final BuyPriceErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutOptionFirst;

  @NonNull
  public final LinearLayout layoutOptionSecond;

  @NonNull
  public final RecyclerView rvUpgrade;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvOptionFirst;

  @NonNull
  public final TextView tvOptionSecond;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUpgradeRules;

  public ActivityPhoneUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay, @NonNull LinearLayout groupOptionFirst, @NonNull LinearLayout groupOptionSecond, @NonNull ImageView ivBack, @NonNull BuyPriceErrorBinding layoutError, @NonNull LinearLayout layoutOptionFirst, @NonNull LinearLayout layoutOptionSecond, @NonNull RecyclerView rvUpgrade, @NonNull TextView tvCurrencySymbol, @NonNull TextView tvOptionFirst, @NonNull TextView tvOptionSecond, @NonNull TextView tvTotalPrice, @NonNull TextView tvUpgradeRules) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.groupOptionFirst = groupOptionFirst;
    this.groupOptionSecond = groupOptionSecond;
    this.ivBack = ivBack;
    this.layoutError = layoutError;
    this.layoutOptionFirst = layoutOptionFirst;
    this.layoutOptionSecond = layoutOptionSecond;
    this.rvUpgrade = rvUpgrade;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvOptionFirst = tvOptionFirst;
    this.tvOptionSecond = tvOptionSecond;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUpgradeRules = tvUpgradeRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: the parent only supplies
    // layout params during inflation, and addView attaches the root afterwards. A null parent with
    // attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.activity_phone_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the first missing view.
    // Lookups run in field order, so the earliest missing field in this list is the one reported.
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.groupOptionFirst;
      LinearLayout groupOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionFirst == null) {
        break missingId;
      }

      id = R.id.groupOptionSecond;
      LinearLayout groupOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionSecond == null) {
        break missingId;
      }

      // The id is iv_back while the field is ivBack.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutError;
      // This is looked up as a plain View because only its presence is checked here; its typed
      // children are resolved by BuyPriceErrorBinding.bind next.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything BuyPriceErrorBinding.bind throws
      // escapes directly. Later ids such as layoutOptionFirst are then never checked or reported.
      BuyPriceErrorBinding binding_layoutError = BuyPriceErrorBinding.bind(layoutError);

      id = R.id.layoutOptionFirst;
      LinearLayout layoutOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFirst == null) {
        break missingId;
      }

      id = R.id.layoutOptionSecond;
      LinearLayout layoutOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionSecond == null) {
        break missingId;
      }

      id = R.id.rvUpgrade;
      // The result is cast to RecyclerView on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking out of the block.
      RecyclerView rvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvOptionFirst;
      TextView tvOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFirst == null) {
        break missingId;
      }

      id = R.id.tvOptionSecond;
      TextView tvOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSecond == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvUpgradeRules;
      TextView tvUpgradeRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeRules == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type,
      // which no missing-id check would catch.
      return new ActivityPhoneUpgradeBinding((LinearLayout) rootView, btnPay, groupOptionFirst, groupOptionSecond, ivBack, binding_layoutError, layoutOptionFirst, layoutOptionSecond, rvUpgrade, tvCurrencySymbol, tvOptionFirst, tvOptionSecond, tvTotalPrice, tvUpgradeRules);
    }
    // This is reached only through a break, with id set to the failed lookup; getResourceName
    // expands it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
