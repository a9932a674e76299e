/*
 * Holds typed references to the views of the activity_phone_vip layout, so callers reach them as
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the five required children and builds the instance only when all of
 * them are found. Otherwise it throws and names the first absent id. The fields are final and set
 * once in the constructor, so a binding keeps referring to the views of the one tree it was built
 * from.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hb.zhiwenshouji.R;

public final class ActivityPhoneVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCponebuyVipBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerVip;

  /**
   * Stores the views it is given and checks nothing itself, so code that calls this directly must
   * pass views from one tree; bind is the path that verifies them.
   */
  public ActivityPhoneVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCponebuyVipBg, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPagerVip) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.ivCponebuyVipBg = ivCponebuyVipBg;
    this.tabLayout = tabLayout;
    this.viewPagerVip = viewPagerVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_phone_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw while id
    // still holds that view's id.
    missingId: {
      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cponebuy_vip_bg;
      ImageView ivCponebuyVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCponebuyVipBg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_vip;
      ViewPager2 viewPagerVip = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityPhoneVipBinding((ConstraintLayout) rootView, headLayout, ivBack,
          ivCponebuyVipBg, tabLayout, viewPagerVip);
    }
    // Example: if iv_back is absent but headLayout was found, id is R.id.iv_back and the message
    // ends with a name of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
