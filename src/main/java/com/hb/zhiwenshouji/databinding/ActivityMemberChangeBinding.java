/*
 * Wraps activity_member_change: a LinearLayout root with two text inputs and a save control.
 * inflate expands the layout and calls bind. bind resolves the three children in order and throws
 * with the first missing id's resource name if any of them is absent.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_member_change: the LinearLayout root plus etName, etRemark, save.
 */
public final class ActivityMemberChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView save;

  /**
   * Keeps the given references; bind passes them in the same order it looks them up.
   */
  public ActivityMemberChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etRemark, @NonNull TextView save) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRemark = etRemark;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching it, so its layout parameters fit that
    // parent; it is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that returned
    // null.
    missingId: {
      // The ids use the underscore forms et_name and et_remark, the same ids the member-add
      // binding reads.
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

      // The save control is stored as a TextView, so the element with this id must be a TextView
      // or a subclass of it.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException at this
      // cast.
      return new ActivityMemberChangeBinding((LinearLayout) rootView, etName, etRemark, save);
    }
    // For example, if et_remark is absent, etName is found, the second lookup returns null, and
    // the message gives R.id.et_remark's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
