/*
 * Binds the activity_pay_order layout: an order screen whose root is a LinearLayout holding
 * nineteen child views, among them text fields, a checkbox, a radio group with two buttons, a
 * RecyclerView and a VipLevelView. inflate creates the tree and always hands its root to bind.
 * bind finds each child by ID in a fixed order, from btnPay through tvUserAgreement, and only
 * builds the object once all of them exist. If any view is missing, no partial binding is
 * produced. Instead a NullPointerException names the first ID in that order that could not be
 * found.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

/**
 * Binding for activity_pay_order: the LinearLayout root plus btnPay, cbAgreement, layoutArea, layoutExtraInfo, layoutNotice, levelView, rbDefault, rbOther, rgLoginType, rvPayType, tvMoney, tvName, tvNum, tvPrice, tvPrivacyAgreement, tvSymbol, tvTotalMoney, tvTotalSymbol, tvUserAgreement.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to this type, so a root of any other type
   * causes a ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  /**
   * Bound from the layout ID cb_agreement. Like rgLoginType, the field name is the camel-case form
   * of a snake_case ID, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutExtraInfo;

  @NonNull
  public final LinearLayout layoutNotice;

  /**
   * The type is the app's own VipLevelView. The lookup's generic return is assigned to this type,
   * so a view of another class under the same ID fails with a ClassCastException.
   */
  @NonNull
  public final VipLevelView levelView;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgLoginType;

  /**
   * Bound here as a bare RecyclerView. Setting a layout manager and adapter is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalSymbol;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes the views in the same order that bind looks them up and assigns each to its final field.
   * Nothing is checked here.
   */
  public ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay, @NonNull CheckBox cbAgreement, @NonNull LinearLayout layoutArea, @NonNull LinearLayout layoutExtraInfo, @NonNull LinearLayout layoutNotice, @NonNull VipLevelView levelView, @NonNull RadioButton rbDefault, @NonNull RadioButton rbOther, @NonNull RadioGroup rgLoginType, @NonNull RecyclerView rvPayType, @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvSymbol, @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalSymbol, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAgreement = cbAgreement;
    this.layoutArea = layoutArea;
    this.layoutExtraInfo = layoutExtraInfo;
    this.layoutNotice = layoutNotice;
    this.levelView = levelView;
    this.rbDefault = rbDefault;
    this.rbOther = rbOther;
    this.rgLoginType = rgLoginType;
    this.rvPayType = rvPayType;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSymbol = tvSymbol;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalSymbol = tvTotalSymbol;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Returns the same LinearLayout that was passed in, typically so that an activity can use it as
   * its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always this
    // layout's root and not the parent. Attaching is done by hand below, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value is still available on the error
    // path after a break.
    int id;
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Lookup order sets which view gets reported. If both cb_agreement and rg_login_type are
      // missing, the message names cb_agreement, because its check runs first.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.layoutArea;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layoutExtraInfo;
      LinearLayout layoutExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraInfo == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.levelView;
      VipLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      // The snake_case ID rg_login_type is bound to the field rgLoginType.
      id = R.id.rg_login_type;
      RadioGroup rgLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginType == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalSymbol;
      TextView tvTotalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSymbol == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // This point is reached only when all nineteen lookups returned non-null. It is the only way
      // bind returns normally.
      return new ActivityPayOrderBinding((LinearLayout) rootView, btnPay, cbAgreement, layoutArea, layoutExtraInfo, layoutNotice, levelView, rbDefault, rbOther, rgLoginType, rvPayType, tvMoney, tvName, tvNum, tvPrice, tvPrivacyAgreement, tvSymbol, tvTotalMoney, tvTotalSymbol, tvUserAgreement);
    }
    // The name comes from the app's resources and has the form package:id/entry. The
    // NullPointerException message then reads, for example, "Missing required view with ID: "
    // followed by that name for tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
