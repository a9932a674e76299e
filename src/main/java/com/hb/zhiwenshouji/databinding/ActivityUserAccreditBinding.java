/*
 * Turns an inflated activity_user_accredit tree into an object with a typed final field per bound
 * view, so screen code reads and writes those views without repeated lookups. inflate builds the
 * tree, optionally attaches it, and hands it to bind. bind walks seven id lookups in a fixed order
 * and constructs the binding only when every one succeeds. Otherwise it reports the first missing
 * id in a NullPointerException.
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
 * Binding for activity_user_accredit: the LinearLayout root plus confirmButton, confirmCountText, searchEdit, selectAllIcon, selectAllLayout, selectedCountText, totalCountText.
 */
public final class ActivityUserAccreditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView confirmCountText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView totalCountText;

  /**
   * Parameter order must match the call in bind, where each argument is the view found for the
   * same-named id; several are TextViews, so swapping two would still compile.
   */
  public ActivityUserAccreditBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull TextView confirmCountText, @NonNull EditText searchEdit, @NonNull ImageView selectAllIcon, @NonNull LinearLayout selectAllLayout, @NonNull TextView selectedCountText, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmCountText = confirmCountText;
    this.searchEdit = searchEdit;
    this.selectAllIcon = selectAllIcon;
    this.selectAllLayout = selectAllLayout;
    this.selectedCountText = selectedCountText;
    this.totalCountText = totalCountText;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, which bind's cast needs;
    // when a parent is passed it still provides layout params.
    View root = inflater.inflate(R.layout.activity_user_accredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccreditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves it pointing at the failing view. If
    // searchEdit were absent, confirmButton and confirmCountText are found first, then id holds
    // searchEdit's id and the remaining four are never looked up.
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmCountText;
      TextView confirmCountText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCountText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.selectAllIcon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectedCountText;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      return new ActivityUserAccreditBinding((LinearLayout) rootView, confirmButton, confirmCountText, searchEdit, selectAllIcon, selectAllLayout, selectedCountText, totalCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
