/*
 * Gives typed references to the three TextViews of the adapter_capacity_duration layout and its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind looks up
 * tvDuration, tvIsSelected and tvTag in that order and either builds the binding or throws naming
 * the first one absent.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterCapacityDurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIsSelected;

  @NonNull
  public final TextView tvTag;

  public AdapterCapacityDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvIsSelected, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvIsSelected = tvIsSelected;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCapacityDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCapacityDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only contributes layout params; when
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_capacity_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCapacityDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Set before the lookup so a break leaves the failing id behind.
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIsSelected;
      TextView tvIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSelected == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new AdapterCapacityDurationBinding((ConstraintLayout) rootView, tvDuration,
          tvIsSelected, tvTag);
    }
    // For instance, with tvDuration and tvIsSelected found but tvTag absent, id was last set to
    // R.id.tvTag, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
