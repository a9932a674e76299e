/*
 * Binds the activity_cloud_drive_expansion layout: a LinearLayout root with two RecyclerViews and
 * four TextViews, exposed as final fields. inflate creates the tree and hands it to bind. bind
 * resolves the six ids in order, capacityRecycler first, and throws a NullPointerException naming
 * the first absent one; only when all are present does it build the holder.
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
 * Binding for activity_cloud_drive_expansion: the LinearLayout root plus capacityRecycler, timeRecycler, tvPrice, tvUnit, tvOriginalPrice, tvToPay.
 */
public final class ActivityCloudDriveExpansionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView capacityRecycler;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvToPay;

  /**
   * The two RecyclerViews share a type, as do the four TextViews. Swapping capacityRecycler and
   * timeRecycler, or two of the TextViews, in a call would compile and bind the wrong views.
   */
  public ActivityCloudDriveExpansionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView capacityRecycler, @NonNull RecyclerView timeRecycler, @NonNull TextView tvPrice, @NonNull TextView tvUnit, @NonNull TextView tvOriginalPrice, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.capacityRecycler = capacityRecycler;
    this.timeRecycler = timeRecycler;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDriveExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDriveExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root. The addView that follows
    // attaches it on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_drive_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDriveExpansionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.capacityRecycler;
      // The generic lookup checks the RecyclerView type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-id error.
      RecyclerView capacityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (capacityRecycler == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCloudDriveExpansionBinding((LinearLayout) rootView, capacityRecycler, timeRecycler, tvPrice, tvUnit, tvOriginalPrice, tvToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
