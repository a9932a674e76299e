/*
 * Binds the adapter_upgrade_order_detail layout to typed references: an arrow ImageView, two
 * VipLevelView instances for old and new, and six TextViews under a ConstraintLayout root. inflate
 * creates the layout and always passes it to bind. bind finds the nine children by id in a fixed
 * order and throws at the first one missing. getRoot returns the root for display. The old-side
 * ids tvOldDesc, tvOldId and tvOldName are the same ones the renew detail layout uses.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

public final class AdapterUpgradeOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed here as an ImageView found by R.id.ivArrow, while the renew detail binding types the
   * same id as a plain View.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * newVipView and oldVipView both have type VipLevelView and use ids of the same names. Passing
   * them in the wrong order to the constructor still compiles.
   */
  @NonNull
  public final VipLevelView newVipView;

  @NonNull
  public final VipLevelView oldVipView;

  /**
   * The TextViews map in order to tvNewDesc, tvNewName, tvNewPrice, tvOldDesc, tvOldId and
   * tvOldName.
   */
  @NonNull
  public final TextView newDescText;

  @NonNull
  public final TextView newNameText;

  @NonNull
  public final TextView newPriceText;

  @NonNull
  public final TextView oldDescText;

  @NonNull
  public final TextView oldIdText;

  @NonNull
  public final TextView oldNameText;

  /**
   * Takes the references as given. The two VipLevelView arguments come second and third, new
   * before old, and bind keeps that order.
   */
  public AdapterUpgradeOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull VipLevelView newVipView,
      @NonNull VipLevelView oldVipView, @NonNull TextView newDescText,
      @NonNull TextView newNameText, @NonNull TextView newPriceText,
      @NonNull TextView oldDescText, @NonNull TextView oldIdText, @NonNull TextView oldNameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.newVipView = newVipView;
    this.oldVipView = oldVipView;
    this.newDescText = newDescText;
    this.newNameText = newNameText;
    this.newPriceText = newPriceText;
    this.oldDescText = oldDescText;
    this.oldIdText = oldIdText;
    this.oldNameText = oldNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUpgradeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUpgradeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the return value is this layout's root, not parent, so bind gets the
    // view whose children it must find.
    View root = inflater.inflate(R.layout.adapter_upgrade_order_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUpgradeOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // On a break, id is the lookup that failed. For example, if newVipView exists but oldVipView
    // does not, the error names oldVipView, and the six TextView lookups after it never run.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.newVipView;
      VipLevelView newVipView = ViewBindings.findChildViewById(rootView, id);
      if (newVipView == null) {
        break missingId;
      }

      id = R.id.oldVipView;
      VipLevelView oldVipView = ViewBindings.findChildViewById(rootView, id);
      if (oldVipView == null) {
        break missingId;
      }

      id = R.id.tvNewDesc;
      TextView newDescText = ViewBindings.findChildViewById(rootView, id);
      if (newDescText == null) {
        break missingId;
      }

      id = R.id.tvNewName;
      TextView newNameText = ViewBindings.findChildViewById(rootView, id);
      if (newNameText == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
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

      // Reached only after all nine lookups succeed. It fails with a ClassCastException if the
      // root is not a ConstraintLayout.
      return new AdapterUpgradeOrderDetailBinding((ConstraintLayout) rootView, arrowIcon,
          newVipView, oldVipView, newDescText, newNameText, newPriceText, oldDescText, oldIdText,
          oldNameText);
    }
    // The package:type/entry name makes the message end in an entry such as id/tvNewPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
