/*
 * Wraps the activity_phone_select_vip layout, giving typed access to a back image, select-all row
 * and icon, a tab strip, a pager, several count and title text views and an included empty-state
 * section. inflate creates the tree and passes it to bind, which looks up each child by ID in
 * order. A missing child ends the search and throws with its resource name; the included
 * empty-state view is converted into its own NoDataPhoneBinding partway through. A returned
 * instance holds a non-null reference for every field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_select_vip: the LinearLayout root plus ivBack, ivSelectAll, layoutEmpty, llSelectAll, tabLayout, tvConfirm, tvSelectedCount, tvSelectedNum, tvTitle, tvTotalCount, viewPager.
 */
public final class ActivityPhoneSelectVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * A nested binding for the included empty-state layout; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final NoDataPhoneBinding layoutEmpty;

  /**
   * Shares the resource name ll_select_all with the select-all row in ActivityPhoneSelectBinding;
   * each binding searches only under its own root, so the lookups do not interfere.
   */
  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns references only; bind is the path that proves each view exists before calling this.
   */
  public ActivityPhoneSelectVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSelectAll, @NonNull NoDataPhoneBinding layoutEmpty, @NonNull LinearLayout llSelectAll, @NonNull TabLayout tabLayout, @NonNull TextView tvConfirm, @NonNull TextView tvSelectedCount, @NonNull TextView tvSelectedNum, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.layoutEmpty = layoutEmpty;
    this.llSelectAll = llSelectAll;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSelectedNum = tvSelectedNum;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is what inflate returns; attaching it afterward
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_select_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSelectVipBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Found as a plain View because it is the root of an included layout.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from this call propagates and
      // ll_select_all through viewPager are not checked.
      NoDataPhoneBinding binding_layoutEmpty = NoDataPhoneBinding.bind(layoutEmpty);

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedNum;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A ViewPager2 in the XML is required here; a widget of another type fails with
      // ClassCastException at this assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a LinearLayout for the cast to pass.
      return new ActivityPhoneSelectVipBinding((LinearLayout) rootView, ivBack, ivSelectAll, binding_layoutEmpty, llSelectAll, tabLayout, tvConfirm, tvSelectedCount, tvSelectedNum, tvTitle, tvTotalCount, viewPager);
    }
    // For example, if tabLayout is absent, id equals R.id.tabLayout at this point and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
