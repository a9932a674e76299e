/*
 * Binds the activity_permission_manage layout: a TitleBar and three rows, each a LinearLayout
 * paired with a SwitchCompat, for camera, microphone and storage. inflate creates the tree and
 * passes the root to bind. bind finds the seven views by ID in a fixed order and constructs the
 * object only if every one is present. A missing view ends binding with a NullPointerException
 * that names the first absent resource.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_permission_manage: the LinearLayout root plus titleBar, cameraLayout, scCamera, microphoneLayout, scMicrophone, storageLayout, scStorage.
 */
public final class ActivityPermissionManageBinding implements ViewBinding {
  /**
   * The root must really be a LinearLayout, because bind casts its argument to this type before
   * calling the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout cameraLayout;

  /**
   * Each switch is bound separately from its row layout, so listeners on the row and on the switch
   * can be attached independently.
   */
  @NonNull
  public final SwitchCompat scCamera;

  @NonNull
  public final LinearLayout microphoneLayout;

  @NonNull
  public final SwitchCompat scMicrophone;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final SwitchCompat scStorage;

  public ActivityPermissionManageBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LinearLayout cameraLayout, @NonNull SwitchCompat scCamera, @NonNull LinearLayout microphoneLayout, @NonNull SwitchCompat scMicrophone, @NonNull LinearLayout storageLayout, @NonNull SwitchCompat scStorage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.cameraLayout = cameraLayout;
    this.scCamera = scCamera;
    this.microphoneLayout = microphoneLayout;
    this.scMicrophone = scMicrophone;
    this.storageLayout = storageLayout;
    this.scStorage = scStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself; that way the root of this layout is returned.
    // When attachToParent is true, the root is attached by hand with addView, so a null parent is
    // not allowed in that case.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order titleBar, cameraLayout, scCamera, microphoneLayout, scMicrophone,
    // storageLayout, scStorage. A break skips every lookup after the failed one.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.scCamera;
      SwitchCompat scCamera = ViewBindings.findChildViewById(rootView, id);
      if (scCamera == null) {
        break missingId;
      }

      id = R.id.microphoneLayout;
      LinearLayout microphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLayout == null) {
        break missingId;
      }

      id = R.id.scMicrophone;
      SwitchCompat scMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (scMicrophone == null) {
        break missingId;
      }

      id = R.id.storageLayout;
      LinearLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.scStorage;
      SwitchCompat scStorage = ViewBindings.findChildViewById(rootView, id);
      if (scStorage == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out of the block.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, titleBar, cameraLayout, scCamera, microphoneLayout, scMicrophone, storageLayout, scStorage);
    }
    // For example, if scMicrophone is absent, id equals R.id.scMicrophone and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
