/*
 * Binds the activity_phone_accredit layout, a LinearLayout root holding a TitleBar, name and ID
 * texts, a radio group with two buttons, a RecyclerView and a confirm text. inflate creates the
 * tree and passes its root to bind. bind finds the eight views by ID in a fixed order. It returns
 * a binding only when all eight are present, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_phone_accredit: the LinearLayout root plus titleBar, tvName, tvId, rgAccredit, rbUserAccredit, rbGroupAccredit, recyclerView, tvConfirm.
 */
public final class ActivityPhoneAccreditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  /**
   * Found through the snake_case ID rg_accredit. The two radio buttons below likewise use
   * rb_user_accredit and rb_group_accredit.
   */
  @NonNull
  public final RadioGroup rgAccredit;

  @NonNull
  public final RadioButton rbUserAccredit;

  @NonNull
  public final RadioButton rbGroupAccredit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters follow bind's lookup order. The constructor only stores them and does no checking.
   */
  public ActivityPhoneAccreditBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull RadioGroup rgAccredit, @NonNull RadioButton rbUserAccredit, @NonNull RadioButton rbGroupAccredit, @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvId = tvId;
    this.rgAccredit = rgAccredit;
    this.rbUserAccredit = rbUserAccredit;
    this.rbGroupAccredit = rbGroupAccredit;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root, with parent used only for layout params.
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_accredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAccreditBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.rg_accredit;
      RadioGroup rgAccredit = ViewBindings.findChildViewById(rootView, id);
      if (rgAccredit == null) {
        break missingId;
      }

      // If rg_accredit was found but this button is missing, the error names rb_user_accredit,
      // because the group's check ran first and passed.
      id = R.id.rb_user_accredit;
      RadioButton rbUserAccredit = ViewBindings.findChildViewById(rootView, id);
      if (rbUserAccredit == null) {
        break missingId;
      }

      id = R.id.rb_group_accredit;
      RadioButton rbGroupAccredit = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupAccredit == null) {
        break missingId;
      }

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

      // Reached only after all eight views were found. The root is cast to LinearLayout here.
      return new ActivityPhoneAccreditBinding((LinearLayout) rootView, titleBar, tvName, tvId, rgAccredit, rbUserAccredit, rbGroupAccredit, recyclerView, tvConfirm);
    }
    // id holds the ID that failed, and it is turned into a package:id/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
