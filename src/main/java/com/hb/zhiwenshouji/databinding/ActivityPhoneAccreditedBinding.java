/*
 * Binds the activity_phone_accredited layout, a LinearLayout root with a TitleBar, a RecyclerView
 * and two text views. inflate creates the tree and passes its root to bind. bind finds the four
 * views by ID in order and returns a binding only if all of them exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_phone_accredited: the LinearLayout root plus titleBar, recyclerView, tvAddPhone, tvNum.
 */
public final class ActivityPhoneAccreditedBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this field can never hold a root of another type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddPhone;

  @NonNull
  public final TextView tvNum;

  public ActivityPhoneAccreditedBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvAddPhone, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.tvAddPhone = tvAddPhone;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAccreditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAccreditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is not forwarded, the layout's own root is returned. Attaching
    // happens by hand, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_accredited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAccreditedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The snake_case ID tv_add_phone is bound to the camel-case field tvAddPhone.
      id = R.id.tv_add_phone;
      TextView tvAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhone == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Only reached when titleBar, recyclerView, tv_add_phone and tvNum were all found.
      return new ActivityPhoneAccreditedBinding((LinearLayout) rootView, titleBar, recyclerView, tvAddPhone, tvNum);
    }
    // id holds the first ID whose lookup returned null, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
