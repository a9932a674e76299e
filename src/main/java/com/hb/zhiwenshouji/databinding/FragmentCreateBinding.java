/*
 * Wraps a fragment_create view tree whose root is a FrameLayout and exposes only that root. The
 * inflate overloads inflate, optionally attach and hand the root to bind, which does no child
 * lookups and so cannot fail on a missing id.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_create: the FrameLayout root.
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentCreateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // A root of any class other than FrameLayout makes this cast throw ClassCastException, the
    // only failure bind has.
    return new FragmentCreateBinding((FrameLayout) rootView);
  }
}
