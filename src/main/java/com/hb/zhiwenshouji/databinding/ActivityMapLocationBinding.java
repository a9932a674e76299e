/*
 * Wraps activity_map_location: a LinearLayout root holding a title bar, an osmdroid MapView, two
 * text fields for longitude and latitude, and a confirm control. The inflate methods create the
 * layout and pass it to bind. bind checks the five children one after another and builds the
 * binding only when every one is present. A missing child stops binding with a
 * NullPointerException that names its id.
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
import org.osmdroid.views.MapView;

/**
 * Binding for activity_map_location: the LinearLayout root plus titleBar, mapView, tvLongitude, tvLatitude, btnConfirm.
 */
public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLatitude;

  /**
   * Typed as TextView even though the name suggests a button, so the layout element with this id
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnConfirm;

  public ActivityMapLocationBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull MapView mapView, @NonNull TextView tvLongitude, @NonNull TextView tvLatitude, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.mapView = mapView;
    this.tvLongitude = tvLongitude;
    this.tvLatitude = tvLatitude;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the root's layout params come from parent; the view is
   * then added to parent only when the flag is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the view that was being
    // resolved.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only looked up and stored here; nothing in this class configures it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to LinearLayout, so binding
      // a root of another class fails with ClassCastException.
      return new ActivityMapLocationBinding((LinearLayout) rootView, titleBar, mapView, tvLongitude, tvLatitude, btnConfirm);
    }
    // For example, a layout without tvLatitude passes the first three checks and stops at the
    // fourth, so the resolved name is that of R.id.tvLatitude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
