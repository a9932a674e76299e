/*
 * Wraps the activity_phone_parameters layout so an activity can reach its title bar and thirteen
 * text views through typed final fields instead of repeated findViewById calls. The inflate
 * overloads create the view tree and always finish by calling bind. bind looks up each required
 * child by resource ID, stops at the first one it cannot find, and throws with that ID's resource
 * name. Only when every lookup succeeds does it build the binding, so a constructed instance
 * always holds non-null references that all come from the same tree. The binding keeps no other
 * state.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_phone_parameters: the LinearLayout root plus titleBar, tvRemark, tvAlias, tvMobileModel, tvAndroidVersion, tvImei, tvMacAddress, tvRegion, tvIp, tvPhoneNumber, tvTimezone, tvLocation, tvLanguage, tvStorageUsage.
 */
public final class ActivityPhoneParametersBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; getRoot returns it so
   * callers get the top of the inflated tree.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvMobileModel;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvStorageUsage;

  /**
   * Performs no lookups or checks itself; bind is the path that confirms every view exists before
   * this runs.
   */
  public ActivityPhoneParametersBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvRemark, @NonNull TextView tvAlias, @NonNull TextView tvMobileModel, @NonNull TextView tvAndroidVersion, @NonNull TextView tvImei, @NonNull TextView tvMacAddress, @NonNull TextView tvRegion, @NonNull TextView tvIp, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTimezone, @NonNull TextView tvLocation, @NonNull TextView tvLanguage, @NonNull TextView tvStorageUsage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvRemark = tvRemark;
    this.tvAlias = tvAlias;
    this.tvMobileModel = tvMobileModel;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvImei = tvImei;
    this.tvMacAddress = tvMacAddress;
    this.tvRegion = tvRegion;
    this.tvIp = tvIp;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTimezone = tvTimezone;
    this.tvLocation = tvLocation;
    this.tvLanguage = tvLanguage;
    this.tvStorageUsage = tvStorageUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and layout params in the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_phone_parameters, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneParametersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null breaks out, so only one missing ID is ever
      // reported even when several views are absent.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The tvRemark field is matched by the resource ID tv_remark, not by a tvRemark ID.
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvMobileModel;
      TextView tvMobileModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileModel == null) {
        break missingId;
      }

      id = R.id.tvAndroidVersion;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvImei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvStorageUsage;
      TextView tvStorageUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageUsage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityPhoneParametersBinding((LinearLayout) rootView, titleBar, tvRemark, tvAlias, tvMobileModel, tvAndroidVersion, tvImei, tvMacAddress, tvRegion, tvIp, tvPhoneNumber, tvTimezone, tvLocation, tvLanguage, tvStorageUsage);
    }
    // If tvImei were absent, id equals R.id.tvImei here, and getResourceName turns it into a
    // package:type/entry string such as one ending in id/tvImei for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
