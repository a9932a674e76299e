/*
 * Inflates activity_group_phone_add and keeps a title bar, a confirm control, a search input and a
 * select-all checkbox in final fields. All instances come from bind, reached directly or through
 * inflate. bind resolves the four ids in field order and stops with a NullPointerException naming
 * the first one that is absent. Nothing here connects the checkbox or the search input to any
 * list, so that behaviour belongs to the caller.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_group_phone_add: the LinearLayout root plus titleBar, confirmButton, searchInput, selectAllBox.
 */
public final class ActivityGroupPhoneAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText searchInput;

  /**
   * A CheckBox field; a view under R.id.selectAllBox of another type would fail with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final CheckBox selectAllBox;

  public ActivityGroupPhoneAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView confirmButton, @NonNull EditText searchInput, @NonNull CheckBox selectAllBox) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
    this.searchInput = searchInput;
    this.selectAllBox = selectAllBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPhoneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPhoneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root, so bind's LinearLayout cast
    // works even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_group_phone_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPhoneAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run titleBar, confirmButton, searchInput, selectAllBox. A layout missing searchInput
    // breaks with id at R.id.searchInput, and selectAllBox is never checked.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.selectAllBox;
      CheckBox selectAllBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBox == null) {
        break missingId;
      }

      return new ActivityGroupPhoneAddBinding((LinearLayout) rootView, titleBar, confirmButton, searchInput, selectAllBox);
    }
    // getResourceName yields the full package:id/entry name of whichever id was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
