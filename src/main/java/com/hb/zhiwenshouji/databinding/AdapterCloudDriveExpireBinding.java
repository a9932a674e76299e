/*
 * Gives typed references to the ConstraintLayout root of adapter_cloud_drive_expire and its two
 * TextViews, tv and tvRenew. inflate builds that layout and calls bind, which requires both
 * children and throws naming the first one absent.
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

public final class AdapterCloudDriveExpireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvRenew;

  public AdapterCloudDriveExpireBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCloudDriveExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCloudDriveExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; the root is added to the parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cloud_drive_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCloudDriveExpireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      return new AdapterCloudDriveExpireBinding((ConstraintLayout) rootView, tv, tvRenew);
    }
    // The message names whichever id was last assigned: if tv is absent, R.id.tv, even when
    // tvRenew is absent as well; if only tvRenew is absent, R.id.tvRenew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
