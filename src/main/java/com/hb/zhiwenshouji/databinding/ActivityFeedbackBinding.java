/*
 * Inflates activity_feedback and keeps six of its views in final fields: a title bar, two lists,
 * two text inputs and a submit control. Instances come only through bind, either directly or after
 * one of the inflate overloads. bind checks each id in a fixed order, and stops with a
 * NullPointerException naming the first id it cannot find beneath the root. The root is cast to
 * LinearLayout, so a layout with a different root type fails with ClassCastException instead.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_feedback: the LinearLayout root plus titleBar, rvType, etContent, rvPhoto, etTitle, btnSubmit.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * rvType and rvPhoto are separate RecyclerViews; no adapter or layout manager is set on either
   * here, so the caller must supply both for each.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Stores references only; no listener or adapter is attached, so creating a binding has no
   * effect on the views' behaviour.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RecyclerView rvType, @NonNull EditText etContent, @NonNull RecyclerView rvPhoto, @NonNull EditText etTitle, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rvType = rvType;
    this.etContent = etContent;
    this.rvPhoto = rvPhoto;
    this.etTitle = etTitle;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view the layout root, not the
    // parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run titleBar, rvType, etContent, rvPhoto, etTitle, btnSubmit. With rvPhoto absent,
    // id is R.id.rvPhoto at the break and etTitle and btnSubmit are never checked.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // btnSubmit is typed TextView, so any TextView subclass fits; a view of an unrelated type
      // under this id fails with ClassCastException, not the missing-view message.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, titleBar, rvType, etContent, rvPhoto, etTitle, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
