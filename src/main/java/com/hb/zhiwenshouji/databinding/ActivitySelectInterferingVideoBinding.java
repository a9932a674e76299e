/*
 * Binds activity_select_interfering_video to typed fields. inflate builds the views and defers to
 * bind, which resolves refreshLayout, videoRecycler and tvConfirm, in that order, under the
 * LinearLayout root. Construction happens only after all three are found, so no field is ever
 * null; the first absent id aborts with a NullPointerException naming it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_select_interfering_video: the LinearLayout root plus refreshLayout, videoRecycler, tvConfirm.
 */
public final class ActivitySelectInterferingVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final TextView tvConfirm;

  public ActivitySelectInterferingVideoBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView videoRecycler, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.videoRecycler = videoRecycler;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInterferingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInterferingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is done by addView below. attachToParent
    // true with a null parent therefore reaches addView on null.
    View root = inflater.inflate(R.layout.activity_select_interfering_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInterferingVideoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, a break leaves it at the missing view. With
    // refreshLayout present but videoRecycler missing, the error names videoRecycler and tvConfirm
    // is never searched.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.videoRecycler;
      // The search goes by id under rootView rather than by position, so videoRecycler is found at
      // any depth, including inside refreshLayout.
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivitySelectInterferingVideoBinding((LinearLayout) rootView, refreshLayout, videoRecycler, tvConfirm);
    }
    // getResourceName gives the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
