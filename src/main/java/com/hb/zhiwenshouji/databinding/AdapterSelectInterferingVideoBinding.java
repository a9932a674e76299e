/*
 * Binds the adapter_select_interfering_video layout to typed references: two ImageViews and two
 * TextViews under a ConstraintLayout root. inflate builds the layout and always passes its root to
 * bind. bind looks up ivPushing, ivSelected, tvPushingName and tvPushingSize in that order and
 * throws at the first one that is absent. getRoot returns the root view that the caller displays.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterSelectInterferingVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.ivPushing. The other three fields map in order to ivSelected, tvPushingName and
   * tvPushingSize.
   */
  @NonNull
  public final ImageView pushingIcon;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView pushingNameText;

  @NonNull
  public final TextView pushingSizeText;

  /**
   * Does no lookup or validation of its own. Instances with every field present come from bind.
   */
  public AdapterSelectInterferingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pushingIcon, @NonNull ImageView selectedIcon,
      @NonNull TextView pushingNameText, @NonNull TextView pushingSizeText) {
    this.rootView = rootView;
    this.pushingIcon = pushingIcon;
    this.selectedIcon = selectedIcon;
    this.pushingNameText = pushingNameText;
    this.pushingSizeText = pushingSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectInterferingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectInterferingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose, so inflate returns the new root rather than parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.adapter_select_interfering_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectInterferingVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // A break leaves id set to the failed lookup. For example, if ivSelected is missing, ivPushing
    // has already passed and the error names ivSelected.
    missingId: {
      id = R.id.ivPushing;
      ImageView pushingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushingIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvPushingName;
      TextView pushingNameText = ViewBindings.findChildViewById(rootView, id);
      if (pushingNameText == null) {
        break missingId;
      }

      id = R.id.tvPushingSize;
      TextView pushingSizeText = ViewBindings.findChildViewById(rootView, id);
      if (pushingSizeText == null) {
        break missingId;
      }

      return new AdapterSelectInterferingVideoBinding((ConstraintLayout) rootView, pushingIcon,
          selectedIcon, pushingNameText, pushingSizeText);
    }
    // The resource name has the form package:id/entry, which is added to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
