/*
 * Binds the adapter_store_operate_popup layout to its ConstraintLayout root and one TextView found
 * by R.id.tvName. inflate always hands the new root to bind, and bind throws a
 * NullPointerException that names tvName if it is absent.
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

public final class AdapterStoreOperatePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only required child, looked up by R.id.tvName.
   */
  @NonNull
  public final TextView nameText;

  public AdapterStoreOperatePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStoreOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStoreOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the layout root, so bind and getRoot use the right
    // view.
    View root = inflater.inflate(R.layout.adapter_store_operate_popup, parent, false);
    // Only safe with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStoreOperatePopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // If this lookup fails, id still holds tvName, and that is the name the error reports.
      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new AdapterStoreOperatePopupBinding((ConstraintLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
