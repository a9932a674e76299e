/*
 * Binds activity_select_renew_phone: a back ImageView, a TabLayout and a ViewPager2 under the
 * LinearLayout root. inflate creates the views, and bind resolves them in that order. bind
 * constructs the binding only when all three exist and otherwise throws with the first missing
 * id's name.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_select_renew_phone: the LinearLayout root plus ivBack, tabLayout, viewPagerVip.
 */
public final class ActivitySelectRenewPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerVip;

  public ActivitySelectRenewPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerVip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPagerVip = viewPagerVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRenewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRenewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets up the root's layout params. addView
    // performs the attach when requested and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_renew_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRenewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The id is iv_back and the field ivBack; id is stored first so that a break reports it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Here the id is view_pager_vip while the field is viewPagerVip. The assignment casts to
      // ViewPager2, so another widget type under that id throws ClassCastException.
      id = R.id.view_pager_vip;
      ViewPager2 viewPagerVip = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; otherwise ClassCastException is
      // thrown.
      return new ActivitySelectRenewPhoneBinding((LinearLayout) rootView, ivBack, tabLayout, viewPagerVip);
    }
    // This is reached only after a break; getResourceName yields package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
