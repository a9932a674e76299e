/*
 * Wraps the activity_phone_renew layout, giving typed access to a back image, a renewal list,
 * three text views and an included error section. inflate builds the tree and calls bind, which
 * locates each child by ID in order and throws with the resource name of the first one it cannot
 * find. The included section is found as a plain view and turned into its own
 * BuyPriceErrorBinding, so its children are reached through that nested object. A returned
 * instance holds a reference for every field.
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
 * Binding for activity_phone_renew: the LinearLayout root plus ivBack, layoutError, rvRenew, tvPay, tvPrice, tvSymbol.
 */
public final class ActivityPhoneRenewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding rather than a view; its root and children are reached through that object.
   */
  @NonNull
  public final BuyPriceErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvRenew;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  public ActivityPhoneRenewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull BuyPriceErrorBinding layoutError, @NonNull RecyclerView rvRenew, @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutError = layoutError;
    this.rvRenew = rvRenew;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned, and it is added to parent
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRenewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutError;
      // Fetched as a plain View because it is the root of an included layout, and its children are
      // resolved by the nested binding on the next step.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Runs before rvRenew, tvPay, tvPrice and tvSymbol are checked, so any exception from this
      // call propagates and those later IDs are never looked up.
      BuyPriceErrorBinding binding_layoutError = BuyPriceErrorBinding.bind(layoutError);

      id = R.id.rvRenew;
      RecyclerView rvRenew = ViewBindings.findChildViewById(rootView, id);
      if (rvRenew == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast to LinearLayout throws if the layout's root is some other
      // view type.
      return new ActivityPhoneRenewBinding((LinearLayout) rootView, ivBack, binding_layoutError, rvRenew, tvPay, tvPrice, tvSymbol);
    }
    // id still holds the last ID assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
