/*
 * Binds the adapter_wait_delete_file layout to its ConstraintLayout root and three children: an
 * ImageView, a plain View and a TextView. Both inflate overloads end in bind. bind looks up
 * R.id.iv, then line, then tvName, and throws a NullPointerException naming the first one missing.
 * getRoot returns the root that the caller shows.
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

public final class AdapterWaitDeleteFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.iv. lineView maps to line, and nameText to tvName.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as a plain View, so only generic View operations are available through it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the three children without checks. bind is the path that confirms each exists first.
   */
  public AdapterWaitDeleteFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull View lineView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWaitDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaitDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root instead of parent, and parent
    // is used only for layout parameters.
    View root = inflater.inflate(R.layout.adapter_wait_delete_file, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaitDeleteFileBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // id is set before each lookup, so a break reports the first absent view. If both line and
    // tvName are missing, only line is named.
    missingId: {
      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterWaitDeleteFileBinding((ConstraintLayout) rootView, iconImage, lineView,
          nameText);
    }
    // The resource name is added after the fixed prefix, for example ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
