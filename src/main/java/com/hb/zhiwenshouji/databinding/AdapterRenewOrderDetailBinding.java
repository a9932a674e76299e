/*
 * Binds the adapter_renew_order_detail layout to typed references to its child views. The inflate
 * methods create the layout, bind looks up each required child by id and stores it, and getRoot
 * returns the root to be shown. The one-argument inflate delegates to the three-argument form,
 * which always finishes in bind, so an instance made that way holds all nine children. If a child
 * is missing, binding stops with a NullPointerException that names its id, and the cast in bind
 * fails if the root is not a ConstraintLayout.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

public final class AdapterRenewOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.ivArrow and typed as a plain View, so no ImageView calls are available through
   * this field.
   */
  @NonNull
  public final View arrowIcon;

  /**
   * Of the fields that follow, ids differ from field names for these: tvAmount, tvOldDesc,
   * tvOldId, tvOldName, tvRenewTitle and tvUnit, in declaration order. renewTime and vipView use
   * their own names as ids.
   */
  @NonNull
  public final TextView renewTime;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView oldDescText;

  @NonNull
  public final TextView oldIdText;

  @NonNull
  public final TextView oldNameText;

  @NonNull
  public final TextView renewTitleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final VipLevelView vipView;

  /**
   * Stores the references as given, with no checks; bind confirms that each one exists before it
   * calls this.
   */
  public AdapterRenewOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowIcon, @NonNull TextView renewTime, @NonNull TextView amountText,
      @NonNull TextView oldDescText, @NonNull TextView oldIdText, @NonNull TextView oldNameText,
      @NonNull TextView renewTitleText, @NonNull TextView unitText, @NonNull VipLevelView vipView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.renewTime = renewTime;
    this.amountText = amountText;
    this.oldDescText = oldDescText;
    this.oldIdText = oldIdText;
    this.oldNameText = oldNameText;
    this.renewTitleText = renewTitleText;
    this.unitText = unitText;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRenewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRenewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while inflate
    // still returns the layout's own root. Attaching inside inflate would return parent instead,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.adapter_renew_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRenewOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // id always holds the lookup being tried, so after a break it names the view that was missing.
    // Lookups run in the order below, so if both ivArrow and tvUnit were absent, only ivArrow is
    // reported.
    missingId: {
      id = R.id.ivArrow;
      View arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.renewTime;
      TextView renewTime = ViewBindings.findChildViewById(rootView, id);
      if (renewTime == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvOldDesc;
      TextView oldDescText = ViewBindings.findChildViewById(rootView, id);
      if (oldDescText == null) {
        break missingId;
      }

      id = R.id.tvOldId;
      TextView oldIdText = ViewBindings.findChildViewById(rootView, id);
      if (oldIdText == null) {
        break missingId;
      }

      id = R.id.tvOldName;
      TextView oldNameText = ViewBindings.findChildViewById(rootView, id);
      if (oldNameText == null) {
        break missingId;
      }

      id = R.id.tvRenewTitle;
      TextView renewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (renewTitleText == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      return new AdapterRenewOrderDetailBinding((ConstraintLayout) rootView, arrowIcon, renewTime,
          amountText, oldDescText, oldIdText, oldNameText, renewTitleText, unitText, vipView);
    }
    // getResourceName gives a package:type/entry string, so a missing tvOldId gives a message
    // ending in id/tvOldId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
