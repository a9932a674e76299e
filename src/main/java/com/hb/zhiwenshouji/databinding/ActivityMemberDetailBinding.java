/*
 * Wraps activity_member_detail: a LinearLayout root with a title bar, two icons, a group row, two
 * lists and fourteen text views. The inflate methods create the layout and hand its root to bind.
 * bind walks through nineteen required children in a fixed order, tracking the current id. It
 * returns a binding only if every lookup succeeds, and otherwise throws with the name of the first
 * one missing. The field order, constructor arguments and lookup order all match.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_member_detail: the LinearLayout root plus titleBar, ivGroupTip, ivPermissionTip, llGroup, rvFunction, rvPhone, tvAddFunction, tvAddGroup, tvAddPhone, tvAvatar, tvChange, tvFunctionAccredit, tvGroupAccredit, tvGroupName, tvGroupRemark, tvName, tvPhoneSelect, tvRemark, tvUserId.
 */
public final class ActivityMemberDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * TitleBar comes from a library imported above; this class stores the view without calling any
   * of its methods.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivGroupTip;

  @NonNull
  public final ImageView ivPermissionTip;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * The two lists are exposed as plain RecyclerViews; setting their adapters and layout managers
   * is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final TextView tvAddFunction;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvAddPhone;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFunctionAccredit;

  @NonNull
  public final TextView tvGroupAccredit;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRemark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneSelect;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserId;

  /**
   * Needs all twenty references non-null and in this order; the argument order must stay in step
   * with the call in bind.
   */
  public ActivityMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull ImageView ivGroupTip, @NonNull ImageView ivPermissionTip, @NonNull LinearLayout llGroup, @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvPhone, @NonNull TextView tvAddFunction, @NonNull TextView tvAddGroup, @NonNull TextView tvAddPhone, @NonNull TextView tvAvatar, @NonNull TextView tvChange, @NonNull TextView tvFunctionAccredit, @NonNull TextView tvGroupAccredit, @NonNull TextView tvGroupName, @NonNull TextView tvGroupRemark, @NonNull TextView tvName, @NonNull TextView tvPhoneSelect, @NonNull TextView tvRemark, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivGroupTip = ivGroupTip;
    this.ivPermissionTip = ivPermissionTip;
    this.llGroup = llGroup;
    this.rvFunction = rvFunction;
    this.rvPhone = rvPhone;
    this.tvAddFunction = tvAddFunction;
    this.tvAddGroup = tvAddGroup;
    this.tvAddPhone = tvAddPhone;
    this.tvAvatar = tvAvatar;
    this.tvChange = tvChange;
    this.tvFunctionAccredit = tvFunctionAccredit;
    this.tvGroupAccredit = tvGroupAccredit;
    this.tvGroupName = tvGroupName;
    this.tvGroupRemark = tvGroupRemark;
    this.tvName = tvName;
    this.tvPhoneSelect = tvPhoneSelect;
    this.tvRemark = tvRemark;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters during inflation; the root is attached by addView
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nineteen null checks jump straight to the error path with
    // id set to the failing lookup.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivGroupTip;
      ImageView ivGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTip == null) {
        break missingId;
      }

      id = R.id.ivPermissionTip;
      ImageView ivPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionTip == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rvFunction;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rvPhone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.tvAddFunction;
      TextView tvAddFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFunction == null) {
        break missingId;
      }

      id = R.id.tvAddGroup;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      // Some ids here use the underscore form, such as tv_add_phone, tv_function_accredit,
      // tv_group_name, tv_group_remark and tv_remark, while the rest are camel case, so each id
      // has to be matched by its exact spelling.
      id = R.id.tv_add_phone;
      TextView tvAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhone == null) {
        break missingId;
      }

      // tvAvatar is typed as TextView, so whatever the layout shows as an avatar must be a
      // TextView or a subclass of it.
      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_function_accredit;
      TextView tvFunctionAccredit = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionAccredit == null) {
        break missingId;
      }

      id = R.id.tvGroupAccredit;
      TextView tvGroupAccredit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAccredit == null) {
        break missingId;
      }

      // The underscore id maps onto the camel-case field tvGroupName; the field name does not
      // change if the id changes.
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_remark;
      TextView tvGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneSelect;
      TextView tvPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Every child has been found by this point; the root is cast to LinearLayout, and a root of
      // another class throws ClassCastException.
      return new ActivityMemberDetailBinding((LinearLayout) rootView, titleBar, ivGroupTip, ivPermissionTip, llGroup, rvFunction, rvPhone, tvAddFunction, tvAddGroup, tvAddPhone, tvAvatar, tvChange, tvFunctionAccredit, tvGroupAccredit, tvGroupName, tvGroupRemark, tvName, tvPhoneSelect, tvRemark, tvUserId);
    }
    // For example, a layout missing tv_group_name gets through fourteen lookups and fails on the
    // fifteenth, so id is R.id.tv_group_name, the message names that resource, and the last four
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
