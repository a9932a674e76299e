/*
 * Binds activity_splash, whose root is itself the only bound view: bind performs no lookups and
 * wraps the root as both rootView and splashView. inflate builds the tree and optionally attaches
 * it to parent before calling bind.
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
 * Binding for activity_splash: the FrameLayout root, also bound as splashView.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout object as rootView, never to a child.
   */
  @NonNull
  public final FrameLayout splashView;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashView) {
    this.rootView = rootView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // No id is searched, so this bind never throws the missing-view error; a root that is not a
    // FrameLayout throws ClassCastException at this cast.
    FrameLayout splashView = (FrameLayout) rootView;
    return new ActivitySplashBinding(splashView, splashView);
  }
}
