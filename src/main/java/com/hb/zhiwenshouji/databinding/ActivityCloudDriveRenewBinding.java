/*
 * Binds the activity_cloud_drive_renew layout, exposing its LinearLayout root and six child views
 * under short field names. The factory c only delegates to the three-argument inflate with no
 * parent, and inflate passes the new root to bind. bind looks up timeRecycler, tvPrice, tvToPay,
 * tvSkuName, tvDuration and tvUnit in that order and throws on the first absent one.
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

/**
 * Binding for activity_cloud_drive_renew: the LinearLayout root plus d (R.id.timeRecycler, the
 * durations), g (tvPrice), h (tvToPay, the pay button), j (tvSkuName), k (tvDuration, the current
 * duration) and l (tvUnit, the currency symbol). The short names and c(inflater) for inflate are
 * the ones CloudDriveRenewActivity reads.
 */
public final class ActivityCloudDriveRenewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Five parameters share the TextView type, so a call must follow bind's order of g, h, j, k, l,
   * or fields silently end up on the wrong views.
   */
  public ActivityCloudDriveRenewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView d, @NonNull TextView g, @NonNull TextView h, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.d = d;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDriveRenewBinding c(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDriveRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root rather than parent. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_drive_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDriveRenewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each local takes the name of the field it will fill, while the id keeps the layout's name.
      // If tvSkuName were absent, the block would exit with id equal to R.id.tvSkuName and the
      // error would name that id.
      id = R.id.timeRecycler;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      return new ActivityCloudDriveRenewBinding((LinearLayout) rootView, d, g, h, j, k, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
