/*
 * Maps the activity_phone_transfer layout onto typed view references. inflate builds the view
 * tree, optionally attaches it to a parent, and hands the root to bind. bind looks up five
 * required child views by id and passes them, with the LinearLayout root, to the constructor, so
 * every instance holds non-null final references. Code that already has an inflated tree can call
 * bind directly.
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
 * Binding for activity_phone_transfer: the LinearLayout root plus etTeamId, ivTeamTip, llSelectPhone, tvChooseNum, tvTransfer.
 */
public final class ActivityPhoneTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTeamId;

  @NonNull
  public final ImageView ivTeamTip;

  @NonNull
  public final LinearLayout llSelectPhone;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvTransfer;

  public ActivityPhoneTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText etTeamId, @NonNull ImageView ivTeamTip, @NonNull LinearLayout llSelectPhone, @NonNull TextView tvChooseNum, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.etTeamId = etTeamId;
    this.ivTeamTip = ivTeamTip;
    this.llSelectPhone = llSelectPhone;
    this.tvChooseNum = tvChooseNum;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while attachment stays
    // off. The view is attached below instead, so parent may be null only when attachToParent is
    // false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_phone_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneTransferBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this labelled block leaves id
    // holding the first missing view. If etTeamId and tvTransfer were both absent, the message
    // would name etTeamId because it is checked first.
    missingId: {
      id = R.id.etTeamId;
      EditText etTeamId = ViewBindings.findChildViewById(rootView, id);
      if (etTeamId == null) {
        break missingId;
      }

      id = R.id.ivTeamTip;
      ImageView ivTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamTip == null) {
        break missingId;
      }

      id = R.id.llSelectPhone;
      LinearLayout llSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPhone == null) {
        break missingId;
      }

      id = R.id.tvChooseNum;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      // The id here is tv_transfer while the field is tvTransfer.
      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityPhoneTransferBinding((LinearLayout) rootView, etTeamId, ivTeamTip, llSelectPhone, tvChooseNum, tvTransfer);
    }
    // getResourceName turns the id into its package:type/name form, so the thrown
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
