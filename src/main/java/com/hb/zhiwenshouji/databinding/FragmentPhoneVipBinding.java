/*
 * Binds the fragment_phone_vip layout, rooted in a NestedScrollView, to the twenty-five views the
 * fragment uses: buttons, layouts, two lists, many text fields, an image and two plain views. The
 * inflate overloads create the tree and pass its root to bind. bind finds each view once, in a
 * fixed order that matches the constructor's parameters, and builds the instance only when all of
 * them exist. If any is missing, the search stops at the first gap and a NullPointerException
 * names it, so no partial binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.GradientColorTextView;

/**
 * Binding for fragment_phone_vip: the NestedScrollView root plus btnAdd, btnBuy, btnMinus, hardwareCard, hotAppLayout, hotAppTitle, ivDiamond, line1, line2, rvHotApp, rvPackage, skuInfoLayout, tvCpu, tvCpuTitle, tvCurrencySymbol, tvDes, tvNum, tvPrice, tvRam, tvRamTitle, tvSkuName, tvStorage, tvStorageTitle, tvTotalNum, viewDetail.
 */
public final class FragmentPhoneVipBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. Every other field is a view that bind found
   * beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * btnAdd, btnBuy and btnMinus are typed as TextView, so callers get only TextView methods on
   * them without a cast.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final LinearLayout hardwareCard;

  @NonNull
  public final LinearLayout hotAppLayout;

  @NonNull
  public final TextView hotAppTitle;

  @NonNull
  public final ImageView ivDiamond;

  /**
   * line1 and line2 are typed as plain View, so bind accepts any widget under those ids and
   * callers get only View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvHotApp;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final LinearLayout skuInfoLayout;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvCpuTitle;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvRamTitle;

  /**
   * Exposed with the app's own GradientColorTextView type rather than TextView, so callers can use
   * that class's methods without casting.
   */
  @NonNull
  public final GradientColorTextView tvSkuName;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView viewDetail;

  /**
   * Parameter order must match the argument order in bind exactly. Most parameters are TextView,
   * so swapping two would still compile and silently bind the wrong views.
   */
  public FragmentPhoneVipBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnAdd, @NonNull TextView btnBuy, @NonNull TextView btnMinus, @NonNull LinearLayout hardwareCard, @NonNull LinearLayout hotAppLayout, @NonNull TextView hotAppTitle, @NonNull ImageView ivDiamond, @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvHotApp, @NonNull RecyclerView rvPackage, @NonNull LinearLayout skuInfoLayout, @NonNull TextView tvCpu, @NonNull TextView tvCpuTitle, @NonNull TextView tvCurrencySymbol, @NonNull TextView tvDes, @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvRam, @NonNull TextView tvRamTitle, @NonNull GradientColorTextView tvSkuName, @NonNull TextView tvStorage, @NonNull TextView tvStorageTitle, @NonNull TextView tvTotalNum, @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.btnMinus = btnMinus;
    this.hardwareCard = hardwareCard;
    this.hotAppLayout = hotAppLayout;
    this.hotAppTitle = hotAppTitle;
    this.ivDiamond = ivDiamond;
    this.line1 = line1;
    this.line2 = line2;
    this.rvHotApp = rvHotApp;
    this.rvPackage = rvPackage;
    this.skuInfoLayout = skuInfoLayout;
    this.tvCpu = tvCpu;
    this.tvCpuTitle = tvCpuTitle;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRam = tvRam;
    this.tvRamTitle = tvRamTitle;
    this.tvSkuName = tvSkuName;
    this.tvStorage = tvStorage;
    this.tvStorageTitle = tvStorageTitle;
    this.tvTotalNum = tvTotalNum;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the NestedScrollView root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so this call returns the layout root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_phone_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVipBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-five steps sets id first, so a break leaves it holding the missing view's
    // resource id.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.hardwareCard;
      LinearLayout hardwareCard = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCard == null) {
        break missingId;
      }

      id = R.id.hotAppLayout;
      LinearLayout hotAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotAppLayout == null) {
        break missingId;
      }

      id = R.id.hotAppTitle;
      TextView hotAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotAppTitle == null) {
        break missingId;
      }

      // Several ids here use underscores, such as iv_diamond, while the fields are camelCase.
      // Renaming a field does not change which id is looked up.
      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rvHotApp;
      RecyclerView rvHotApp = ViewBindings.findChildViewById(rootView, id);
      if (rvHotApp == null) {
        break missingId;
      }

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.skuInfoLayout;
      LinearLayout skuInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvCpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      // tv_cpu_title, like tv_des and tv_ram_title below, uses underscores, so search the layout
      // by the id and not by the field name.
      id = R.id.tv_cpu_title;
      TextView tvCpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      id = R.id.tvRam;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tv_ram_title;
      TextView tvRamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRamTitle == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      // The result is assigned to GradientColorTextView, so a different widget under this id
      // throws ClassCastException here rather than being reported as missing.
      GradientColorTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvStorageTitle;
      TextView tvStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // viewDetail is checked last, so its absence is reported only when all twenty-four earlier
      // views are present.
      id = R.id.viewDetail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // All views were found. The cast still requires the root passed to bind to be a
      // NestedScrollView, or it throws ClassCastException.
      return new FragmentPhoneVipBinding((NestedScrollView) rootView, btnAdd, btnBuy, btnMinus, hardwareCard, hotAppLayout, hotAppTitle, ivDiamond, line1, line2, rvHotApp, rvPackage, skuInfoLayout, tvCpu, tvCpuTitle, tvCurrencySymbol, tvDes, tvNum, tvPrice, tvRam, tvRamTitle, tvSkuName, tvStorage, tvStorageTitle, tvTotalNum, viewDetail);
    }
    // Example: with tvPrice and viewDetail both absent, id still holds R.id.tvPrice because the
    // break happened there, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
