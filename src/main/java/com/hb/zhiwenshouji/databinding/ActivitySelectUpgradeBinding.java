/*
 * Holds typed references to the views of the activity_select_upgrade layout, so an activity can
 * use fields instead of repeated id lookups. A caller gets an instance through inflate, which
 * builds the layout and hands its root to bind, or by calling bind on a root it already has. bind
 * looks up each id below that root in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it passes all views, root first, to the
 * constructor, and every field is then final and non-null.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.bar.TitleBar;

/**
 * Every field is fixed once bind succeeds, so a layout edit that drops one of these ids fails at
 * bind time rather than later where the field is used.
 */
public final class ActivitySelectUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNo;

  @NonNull
  public final FrameLayout flSelectUpgradeVersion;

  @NonNull
  public final FrameLayout flYes;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUp;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUp;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSyncNo;

  @NonNull
  public final TextView tvSyncYes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitUp;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final VipLevelView vipView;

  @NonNull
  public final VipLevelView vipViewUp;

  /**
   * Takes the views in the same order bind finds them, root first, and only stores the references
   * without checking them, so any other caller must supply views from a single tree.
   */
  public ActivitySelectUpgradeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNo,
      @NonNull FrameLayout flSelectUpgradeVersion, @NonNull FrameLayout flYes,
      @NonNull TitleBar titleBar, @NonNull TextView tvChooseTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvDayUp,
      @NonNull TextView tvId, @NonNull TextView tvMoney, @NonNull TextView tvMoneyType,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUp, @NonNull TextView tvRules, @NonNull TextView tvSkuName,
      @NonNull TextView tvSyncNo, @NonNull TextView tvSyncYes, @NonNull TextView tvTime,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitUp, @NonNull TextView tvYes,
      @NonNull VipLevelView vipView, @NonNull VipLevelView vipViewUp) {
    this.rootView = rootView;
    this.flNo = flNo;
    this.flSelectUpgradeVersion = flSelectUpgradeVersion;
    this.flYes = flYes;
    this.titleBar = titleBar;
    this.tvChooseTitle = tvChooseTitle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDayUp = tvDayUp;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvMoneyType = tvMoneyType;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvPriceUp = tvPriceUp;
    this.tvRules = tvRules;
    this.tvSkuName = tvSkuName;
    this.tvSyncNo = tvSyncNo;
    this.tvSyncYes = tvSyncYes;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUnitUp = tvUnitUp;
    this.tvYes = tvYes;
    this.vipView = vipView;
    this.vipViewUp = vipViewUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams for the root, and the
    // returned view stays the layout root that bind needs rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_select_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set, which skips the return
    // and reaches the throw. Lookups run top to bottom, so if several views are absent only the
    // first is reported; with flYes and vipView both missing, the message names flYes.
    missingId: {
      id = R.id.flNo;
      FrameLayout flNo = ViewBindings.findChildViewById(rootView, id);
      if (flNo == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, so each field is tied to its R.id name by hand
      // rather than by a rule; fl_select_upgrade_version feeds flSelectUpgradeVersion.
      id = R.id.fl_select_upgrade_version;
      FrameLayout flSelectUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (flSelectUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.flYes;
      FrameLayout flYes = ViewBindings.findChildViewById(rootView, id);
      if (flYes == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayUp;
      TextView tvDayUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUp == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_type;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUp;
      TextView tvPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUp == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSyncNo;
      TextView tvSyncNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNo == null) {
        break missingId;
      }

      id = R.id.tvSyncYes;
      TextView tvSyncYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncYes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitUp;
      TextView tvUnitUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitUp == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // vipView_up mixes both id styles; its field is vipViewUp.
      id = R.id.vipView_up;
      VipLevelView vipViewUp = ViewBindings.findChildViewById(rootView, id);
      if (vipViewUp == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivitySelectUpgradeBinding((LinearLayout) rootView, flNo,
          flSelectUpgradeVersion, flYes, titleBar, tvChooseTitle, tvConfirm, tvContent, tvDay,
          tvDayUp, tvId, tvMoney, tvMoneyType, tvName, tvNo, tvPrice, tvPriceUp, tvRules, tvSkuName,
          tvSyncNo, tvSyncYes, tvTime, tvUnit, tvUnitUp, tvYes, vipView, vipViewUp);
    }
    // This is reached only after a break; getResourceName gives the full package:type/entry form
    // of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches lookup failures has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
