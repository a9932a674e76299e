/*
 * Binds the activity_screen_cast layout: a container, a FloatView, an image view, two sets of
 * back, home and task layouts, a touch layer and a loading layout under a ConstraintLayout root.
 * bind looks up thirteen views and throws on the first missing one. The constructor stores eight
 * of them a second time under other names. All fields are final, so each alias and its original
 * stay the same object for the binding's life.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.FloatView;

public final class ActivityScreenCastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout castContainer;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackTwo;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llHomeTwo;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskTwo;

  @NonNull
  public final LinearLayout llTouch;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * A LinearLayout looked up under the id loading, bound like the other children; its visibility
   * is left to callers.
   */
  @NonNull
  public final LinearLayout loading;

  /**
   * The names ConnectPhoneActivity reads for the same views: the keys of the two navigation bars,
   * the floating button and the touch layer over the remote screen.
   */
  @NonNull
  public final LinearLayout ivBackOne, ivHomeOne, ivTaskOne, ivBackTwo, ivHomeTwo, ivTaskTwo;

  /**
   * Same object as floatView; its declared type must stay FloatView because that is what the
   * constructor assigns.
   */
  @NonNull
  public final FloatView ivFloat;

  /**
   * Same object as llTouch, a LinearLayout.
   */
  @NonNull
  public final LinearLayout touchView;

  /**
   * Receives only the thirteen looked-up views; the eight alias fields have no parameters and are
   * copied from these in the body.
   */
  public ActivityScreenCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout castContainer, @NonNull FloatView floatView,
      @NonNull ImageView ivScreen, @NonNull LinearLayout llBack, @NonNull LinearLayout llBackTwo,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llHomeTwo, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTask, @NonNull LinearLayout llTaskTwo, @NonNull LinearLayout llTouch,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.castContainer = castContainer;
    this.floatView = floatView;
    this.ivScreen = ivScreen;
    this.llBack = llBack;
    this.llBackTwo = llBackTwo;
    this.llHome = llHome;
    this.llHomeTwo = llHomeTwo;
    this.llOne = llOne;
    this.llTask = llTask;
    this.llTaskTwo = llTaskTwo;
    this.llTouch = llTouch;
    this.llTwo = llTwo;
    this.loading = loading;
    // The aliases follow the ll fields by suffix: the One names take llBack, llHome and llTask,
    // and the Two names take their _two counterparts. So ivBackTwo == llBackTwo, and swapping two
    // of these lines would quietly cross the two sets.
    this.ivBackOne = llBack;
    this.ivHomeOne = llHome;
    this.ivTaskOne = llTask;
    this.ivBackTwo = llBackTwo;
    this.ivHomeTwo = llHomeTwo;
    this.ivTaskTwo = llTaskTwo;
    this.ivFloat = floatView;
    this.touchView = llTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenCastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null result and break to the throw, so later views are not
    // searched once one is missing.
    missingId: {
      id = R.id.cast_container;
      FrameLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the found view is cast to FloatView on assignment; if
      // float_view names a view of another class, this line throws ClassCastException rather than
      // the missing-view exception.
      id = R.id.float_view;
      FloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_back_two;
      LinearLayout llBackTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBackTwo == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_home_two;
      LinearLayout llHomeTwo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTwo == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_two;
      LinearLayout llTaskTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTwo == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      LinearLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Arguments are positional and ten are LinearLayouts, so their order must follow the
      // constructor's parameters exactly; a swap still compiles.
      return new ActivityScreenCastBinding((ConstraintLayout) rootView, castContainer, floatView,
          ivScreen, llBack, llBackTwo, llHome, llHomeTwo, llOne, llTask, llTaskTwo, llTouch, llTwo,
          loading);
    }
    // Example: if ll_touch is absent, the ten lookups before it succeed, id is R.id.ll_touch, and
    // the message names it as package:id/ll_touch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
