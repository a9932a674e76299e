/*
 * Wraps activity_manage_auto_renew in typed references to a radio group, two radio buttons and a
 * list, all under a LinearLayout root. Either inflate overload expands the layout and passes the
 * root to bind. bind resolves the four children in a fixed order and fails on the first one it
 * cannot find. The returned instance only keeps the references and never looks them up again.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_manage_auto_renew: the LinearLayout root plus radioGroup, rbPhone, rbStorage, recyclerView.
 */
public final class ActivityManageAutoRenewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbStorage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Expects non-null views that belong to one inflated tree, and keeps references to them without
   * copying.
   */
  public ActivityManageAutoRenewBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbPhone, @NonNull RadioButton rbStorage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbPhone = rbPhone;
    this.rbStorage = rbStorage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAutoRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAutoRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root's layout attributes are resolved against it;
    // attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_manage_auto_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAutoRenewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order of the constructor's arguments; id tracks the current one
    // so the error can name it.
    missingId: {
      id = R.id.radioGroup;
      // The result is cast to RadioGroup when it is assigned, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbPhone;
      RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rbStorage;
      RadioButton rbStorage = ViewBindings.findChildViewById(rootView, id);
      if (rbStorage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four views exist at this point; the root must be a LinearLayout or the cast throws.
      return new ActivityManageAutoRenewBinding((LinearLayout) rootView, radioGroup, rbPhone, rbStorage, recyclerView);
    }
    // If rbStorage is absent, radioGroup and rbPhone have already been found, and id still holds
    // R.id.rbStorage when this resolves the name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
