/*
 * Binds the activity_cloue_drive layout, exposing its LinearLayout root and thirteen child views
 * of mixed types as final fields: TextViews, an EditText, a nested LinearLayout, a
 * ZzHorizontalProgressBar, a RecyclerView, a TabLayout and a ViewPager2. inflate builds the tree
 * without attaching it, adds it to a parent only on request and passes the root to bind. bind
 * resolves the thirteen ids in alphabetical order and either builds the holder or throws a
 * NullPointerException carrying the full resource name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hb.zhiwenshouji.R;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * Binding for activity_cloue_drive: the LinearLayout root plus btnExpand, btnSearch, btnUpload, etSearch, layoutFiles, progressCapacity, rvExpired, tabLayout, tvExpanded, tvPercent, tvTotalCapacity, tvUsedCapacity, viewPager.
 */
public final class ActivityCloueDriveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnExpand;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutFiles;

  @NonNull
  public final ZzHorizontalProgressBar progressCapacity;

  @NonNull
  public final RecyclerView rvExpired;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvExpanded;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvUsedCapacity;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Seven TextViews are passed by position, so this call must keep bind's order. Two swapped
   * TextView arguments would compile and put the wrong view in a field.
   */
  public ActivityCloueDriveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExpand, @NonNull TextView btnSearch, @NonNull TextView btnUpload, @NonNull EditText etSearch, @NonNull LinearLayout layoutFiles, @NonNull ZzHorizontalProgressBar progressCapacity, @NonNull RecyclerView rvExpired, @NonNull TabLayout tabLayout, @NonNull TextView tvExpanded, @NonNull TextView tvPercent, @NonNull TextView tvTotalCapacity, @NonNull TextView tvUsedCapacity, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnSearch = btnSearch;
    this.btnUpload = btnUpload;
    this.etSearch = etSearch;
    this.layoutFiles = layoutFiles;
    this.progressCapacity = progressCapacity;
    this.rvExpired = rvExpired;
    this.tabLayout = tabLayout;
    this.tvExpanded = tvExpanded;
    this.tvPercent = tvPercent;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvUsedCapacity = tvUsedCapacity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloueDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloueDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root rather than parent. Attaching is
    // done by the addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cloue_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloueDriveBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it at the failing id. For example, a
    // missing tabLayout exits after seven successful lookups, and the last five are skipped.
    missingId: {
      id = R.id.btnExpand;
      TextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutFiles;
      LinearLayout layoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.progressCapacity;
      // The generic lookup checks types on assignment. A view of another class under
      // progressCapacity, rvExpired, tabLayout or viewPager raises ClassCastException rather than
      // the missing-id error.
      ZzHorizontalProgressBar progressCapacity = ViewBindings.findChildViewById(rootView, id);
      if (progressCapacity == null) {
        break missingId;
      }

      id = R.id.rvExpired;
      RecyclerView rvExpired = ViewBindings.findChildViewById(rootView, id);
      if (rvExpired == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvExpanded;
      TextView tvExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvExpanded == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTotalCapacity;
      TextView tvTotalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapacity == null) {
        break missingId;
      }

      id = R.id.tvUsedCapacity;
      TextView tvUsedCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCapacity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the root of
      // activity_cloue_drive to be a LinearLayout.
      return new ActivityCloueDriveBinding((LinearLayout) rootView, btnExpand, btnSearch, btnUpload, etSearch, layoutFiles, progressCapacity, rvExpired, tabLayout, tvExpanded, tvPercent, tvTotalCapacity, tvUsedCapacity, viewPager);
    }
    // getResourceName turns the int id kept at the break into its resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
