/*
 * Binds the activity_buy_one_click_device layout, exposing its LinearLayout root and ten child
 * views (text views, a quantity edit box and a RecyclerView) as final fields. Inflation goes
 * through the three-argument inflate, which hands the new root to bind. bind checks the ten ids
 * one after another and either builds the holder or throws a NullPointerException carrying the
 * resource name of the first absent id. Callers take views from the fields and never search the
 * tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_buy_one_click_device: the LinearLayout root plus buyButton, buyNumEdit, buyNumText, currencySymbolText, discountPriceText, favorablePriceText, originalPriceText, packageListButton, packageRecyclerView, unitPriceText.
 */
public final class ActivityBuyOneClickDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final EditText buyNumEdit;

  @NonNull
  public final TextView buyNumText;

  @NonNull
  public final TextView currencySymbolText;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView favorablePriceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView packageListButton;

  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final TextView unitPriceText;

  /**
   * Arguments are stored in the order bind finds them. Because eight of them share the TextView
   * type, swapping two in a call compiles and silently puts the wrong view in a field.
   */
  public ActivityBuyOneClickDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView buyButton, @NonNull EditText buyNumEdit, @NonNull TextView buyNumText, @NonNull TextView currencySymbolText, @NonNull TextView discountPriceText, @NonNull TextView favorablePriceText, @NonNull TextView originalPriceText, @NonNull TextView packageListButton, @NonNull RecyclerView packageRecyclerView, @NonNull TextView unitPriceText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyNumEdit = buyNumEdit;
    this.buyNumText = buyNumText;
    this.currencySymbolText = currencySymbolText;
    this.discountPriceText = discountPriceText;
    this.favorablePriceText = favorablePriceText;
    this.originalPriceText = originalPriceText;
    this.packageListButton = packageListButton;
    this.packageRecyclerView = packageRecyclerView;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyOneClickDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyOneClickDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns the inflated root rather than parent, while
    // parent still supplies layout params. The manual addView below is what attaches the root, and
    // it fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_one_click_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyOneClickDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the failing id. For example, if buyNumEdit is absent, the block exits with id
    // set to R.id.buyNumEdit and the eight later lookups never run.
    missingId: {
      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyNumEdit;
      EditText buyNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (buyNumEdit == null) {
        break missingId;
      }

      id = R.id.buyNumText;
      TextView buyNumText = ViewBindings.findChildViewById(rootView, id);
      if (buyNumText == null) {
        break missingId;
      }

      id = R.id.currencySymbolText;
      TextView currencySymbolText = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolText == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.favorablePriceText;
      TextView favorablePriceText = ViewBindings.findChildViewById(rootView, id);
      if (favorablePriceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.packageListButton;
      TextView packageListButton = ViewBindings.findChildViewById(rootView, id);
      if (packageListButton == null) {
        break missingId;
      }

      id = R.id.packageRecyclerView;
      // The lookup is generic, so the RecyclerView type is checked on assignment. A view of
      // another class under this id raises ClassCastException here rather than taking the
      // missing-id path.
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.unitPriceText;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      return new ActivityBuyOneClickDeviceBinding((LinearLayout) rootView, buyButton, buyNumEdit, buyNumText, currencySymbolText, discountPriceText, favorablePriceText, originalPriceText, packageListButton, packageRecyclerView, unitPriceText);
    }
    // getResourceName turns the int id back into its full resource name for the message. This code
    // is only reached after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
