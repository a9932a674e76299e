/*
 * Gives typed, final references to the views of the adapter_app_store layout so calling code
 * reaches them without repeated lookups. Either inflate overload builds the tree from that layout
 * and passes its root to bind. bind finds each required child by id, throws at the first one
 * absent, and otherwise hands all of them to the constructor. The root has to be a
 * ConstraintLayout, and the container field is that root object itself, not a separate child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterAppStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout installLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPreInstall;

  @NonNull
  public final TextView tvVersion;

  public AdapterAppStoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull ConstraintLayout container, @NonNull LinearLayout installLayout,
      @NonNull ImageView iv, @NonNull LinearLayout operateLayout, @NonNull View topLine,
      @NonNull TextView tvInstall, @NonNull TextView tvName, @NonNull TextView tvOperate,
      @NonNull TextView tvPreInstall, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.container = container;
    this.installLayout = installLayout;
    this.iv = iv;
    this.operateLayout = operateLayout;
    this.topLine = topLine;
    this.tvInstall = tvInstall;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPreInstall = tvPreInstall;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so a given parent can still
    // supply layout params while bind gets the layout root rather than the parent; attachToParent
    // should only be true with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place for the
      // message below; because the lookup order is fixed, only the earliest absent view is
      // reported when several are missing, starting with btnLayout.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // No lookup for container: the root is cast and reused, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after btnLayout has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.installLayout;
      LinearLayout installLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvPreInstall;
      TextView tvPreInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvPreInstall == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AdapterAppStoreBinding((ConstraintLayout) rootView, btnLayout, container,
          installLayout, iv, operateLayout, topLine, tvInstall, tvName, tvOperate, tvPreInstall,
          tvVersion);
    }
    // For example, if every view through tvName is found but tvOperate is absent, id still holds
    // R.id.tvOperate and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
