/*
 * Inflates or binds the fragment_cloud_drive layout and holds typed references to its LinearLayout
 * root and nine child views, so callers read fields instead of repeating findViewById.
 * inflate(inflater) passes a null parent, and the three-argument inflate inflates, attaches only
 * on request, then calls bind. bind looks up every child by id in a fixed order and throws
 * NullPointerException naming the first one absent. All fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_cloud_drive: the LinearLayout root plus tvHint, refreshLayout, recyclerView, operateLayout, ivAllSelect, tvSelectAll, tvSelectNum, tvInstall, tvPushFile.
 */
public final class FragmentCloudDriveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvPushFile;

  /**
   * Stores the views as given without any checks; only bind verifies that each one was found.
   */
  public FragmentCloudDriveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout operateLayout, @NonNull ImageView ivAllSelect, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectNum, @NonNull TextView tvInstall, @NonNull TextView tvPushFile) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.operateLayout = operateLayout;
    this.ivAllSelect = ivAllSelect;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
    this.tvInstall = tvInstall;
    this.tvPushFile = tvPushFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false means parent only shapes the root's LayoutParams. Attaching is left
    // to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudDriveBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a full set of
    // nine children reaches the return.
    missingId: {
      id = R.id.tvHint;
      // findChildViewById searches the children of rootView. If a view exists under this id but is
      // not a TextView, the implicit generic cast throws ClassCastException instead of taking the
      // missing-view path.
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvPushFile;
      TextView tvPushFile = ViewBindings.findChildViewById(rootView, id);
      if (tvPushFile == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than a missing-id message.
      return new FragmentCloudDriveBinding((LinearLayout) rootView, tvHint, refreshLayout, recyclerView, operateLayout, ivAllSelect, tvSelectAll, tvSelectNum, tvInstall, tvPushFile);
    }
    // Example: tvHint is found but refreshLayout is absent. id is then R.id.refreshLayout,
    // getResourceName turns it into its full resource name for the message, and recyclerView and
    // the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
