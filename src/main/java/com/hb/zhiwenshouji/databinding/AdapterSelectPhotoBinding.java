/*
 * Binds the adapter_select_photo layout to its ConstraintLayout root and three children: two
 * ImageViews and a plain View. Both inflate overloads end in bind. bind looks up R.id.iv, then
 * ivSelect, then line, and stops with a NullPointerException at the first that is absent. getRoot
 * returns the root for display.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterSelectPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.iv. selectIcon maps to ivSelect, and lineView to line.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Typed as a plain View, so only View methods such as visibility are available through it.
   */
  @NonNull
  public final View lineView;

  public AdapterSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView selectIcon, @NonNull View lineView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.selectIcon = selectIcon;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root, and parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.adapter_select_photo, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // Each failed lookup breaks out with id still set. If both ivSelect and line are missing, only
    // ivSelect is reported, because it is checked first.
    missingId: {
      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new AdapterSelectPhotoBinding((ConstraintLayout) rootView, iconImage, selectIcon,
          lineView);
    }
    // A missing line view gives a message ending in id/line, the entry part of the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
