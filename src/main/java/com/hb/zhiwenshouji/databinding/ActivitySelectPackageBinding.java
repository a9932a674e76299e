/*
 * Binds activity_select_package. inflate creates the views, and bind resolves eight required
 * children, among them a VipLevelView, before building an instance whose fields are all non-null
 * and final. The lookups run in field order and stop at the first missing id, which is reported by
 * resource name in a NullPointerException.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

/**
 * Binding for activity_select_package: the LinearLayout root plus recyclerView, tvConfirm, tvId, tvMoney, tvName, tvTime, tvUnit, vipView.
 */
public final class ActivitySelectPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * This is typed as VipLevelView, so the view under vipView must be that class or a subclass;
   * bind casts to it on assignment.
   */
  @NonNull
  public final VipLevelView vipView;

  public ActivitySelectPackageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvId, @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull VipLevelView vipView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. addView below attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPackageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, which lets the single error path after the
    // block name the view that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvId;
      // Each of tvId, tvMoney, tvName, tvTime and tvUnit is required; dropping any of them from
      // the layout makes every bind of this layout throw.
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vipView;
      VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; another root type throws ClassCastException here.
      return new ActivitySelectPackageBinding((LinearLayout) rootView, recyclerView, tvConfirm, tvId, tvMoney, tvName, tvTime, tvUnit, vipView);
    }
    // getResourceName supplies the package:type/name form that names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
