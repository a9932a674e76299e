/*
 * Wraps a fragment_camera_push_stream view tree whose root must be a LinearLayout, and exposes
 * only that root, with no child lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view the caller already holds.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_camera_push_stream: the LinearLayout root.
 */
public final class FragmentCameraPushStreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentCameraPushStreamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPushStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPushStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's LayoutParams without attaching it.
    // Attaching happens only through addView below, so a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_camera_push_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPushStreamBinding bind(@NonNull View rootView) {
    return new FragmentCameraPushStreamBinding((LinearLayout) rootView);
  }
}
