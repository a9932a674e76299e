/*
 * Binds the activity_web_image layout, a LinearLayout root with one child. The inflate overloads
 * build the tree and pass it to bind. bind finds the child by id and throws a NullPointerException
 * carrying its resource name if it is absent.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_web_image: the LinearLayout root plus imageView.
 */
public final class ActivityWebImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  public ActivityWebImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated unattached and without container layout params, and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so the id must sit on a descendant, not
      // on the root.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityWebImageBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
