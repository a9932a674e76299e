/*
 * Wraps activity_member_add in thirteen typed child references under a LinearLayout root. The
 * children are three text inputs, three clickable rows, three tip icons, three text labels and a
 * submit control. Both inflate methods expand the layout and pass the root to bind. bind resolves
 * each child in declaration order and constructs the binding only when all are found. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_member_add: the LinearLayout root plus etUserId, etName, etRemark, groupAccreditItem, functionAccreditItem, phoneAccreditItem, userGroupTip, groupAccreditTip, permissionConfigTip, groupName, functionCount, phoneCount, submit.
 */
public final class ActivityMemberAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names are camel case while the ids they are read from are et_user_id, et_name and
   * et_remark; renaming an id in the layout changes the lookup but not these field names.
   */
  @NonNull
  public final EditText etUserId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  /**
   * The three rows are typed as LinearLayout, so the matching layout elements must be LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout groupAccreditItem;

  @NonNull
  public final LinearLayout functionAccreditItem;

  @NonNull
  public final LinearLayout phoneAccreditItem;

  /**
   * The three tip views are typed ImageView and are checked right after the rows, in that order.
   */
  @NonNull
  public final ImageView userGroupTip;

  @NonNull
  public final ImageView groupAccreditTip;

  @NonNull
  public final ImageView permissionConfigTip;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView functionCount;

  @NonNull
  public final TextView phoneCount;

  @NonNull
  public final TextView submit;

  /**
   * Takes the root and all thirteen children in the same order bind resolves them; the constructor
   * does no null or type checks of its own.
   */
  public ActivityMemberAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserId, @NonNull EditText etName, @NonNull EditText etRemark, @NonNull LinearLayout groupAccreditItem, @NonNull LinearLayout functionAccreditItem, @NonNull LinearLayout phoneAccreditItem, @NonNull ImageView userGroupTip, @NonNull ImageView groupAccreditTip, @NonNull ImageView permissionConfigTip, @NonNull TextView groupName, @NonNull TextView functionCount, @NonNull TextView phoneCount, @NonNull TextView submit) {
    this.rootView = rootView;
    this.etUserId = etUserId;
    this.etName = etName;
    this.etRemark = etRemark;
    this.groupAccreditItem = groupAccreditItem;
    this.functionAccreditItem = functionAccreditItem;
    this.phoneAccreditItem = phoneAccreditItem;
    this.userGroupTip = userGroupTip;
    this.groupAccreditTip = groupAccreditTip;
    this.permissionConfigTip = permissionConfigTip;
    this.groupName = groupName;
    this.functionCount = functionCount;
    this.phoneCount = phoneCount;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with addView;
   * inflating with parent but without attaching keeps the parent's layout params on the root.
   */
  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAddBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block early, and the views after it are never
    // searched.
    missingId: {
      // The id has an underscore form, unlike most ids in this layout, so the field name cannot be
      // used to find the id.
      id = R.id.et_user_id;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.groupAccreditItem;
      LinearLayout groupAccreditItem = ViewBindings.findChildViewById(rootView, id);
      if (groupAccreditItem == null) {
        break missingId;
      }

      id = R.id.functionAccreditItem;
      LinearLayout functionAccreditItem = ViewBindings.findChildViewById(rootView, id);
      if (functionAccreditItem == null) {
        break missingId;
      }

      id = R.id.phoneAccreditItem;
      LinearLayout phoneAccreditItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneAccreditItem == null) {
        break missingId;
      }

      id = R.id.userGroupTip;
      ImageView userGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTip == null) {
        break missingId;
      }

      id = R.id.groupAccreditTip;
      ImageView groupAccreditTip = ViewBindings.findChildViewById(rootView, id);
      if (groupAccreditTip == null) {
        break missingId;
      }

      id = R.id.permissionConfigTip;
      ImageView permissionConfigTip = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfigTip == null) {
        break missingId;
      }

      id = R.id.groupName;
      // Like the other labels, a view found by this id is stored as a TextView, so its class must
      // be TextView or a subclass.
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.functionCount;
      TextView functionCount = ViewBindings.findChildViewById(rootView, id);
      if (functionCount == null) {
        break missingId;
      }

      id = R.id.phoneCount;
      TextView phoneCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCount == null) {
        break missingId;
      }

      id = R.id.submit;
      // The submit control is stored as a TextView, so a Button, which extends TextView, would
      // also fit this field.
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All thirteen children are non-null here; the root is cast to LinearLayout, and a root of
      // another class throws ClassCastException.
      return new ActivityMemberAddBinding((LinearLayout) rootView, etUserId, etName, etRemark, groupAccreditItem, functionAccreditItem, phoneAccreditItem, userGroupTip, groupAccreditTip, permissionConfigTip, groupName, functionCount, phoneCount, submit);
    }
    // For example, if only phoneCount is missing, twelve lookups run: the first eleven succeed and
    // the twelfth fails with id equal to R.id.phoneCount, so the message names phoneCount and the
    // submit lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
