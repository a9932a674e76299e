/*
 * Binds the activity_unsubscribe layout, exposing its LinearLayout root and three children as
 * non-null fields. inflate creates the tree detached from any parent, adds it if asked, and then
 * delegates to bind. bind checks the children in declaration order and throws on the first one
 * missing, so the constructor only receives views already found.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_unsubscribe: the LinearLayout root plus agreeLayout, agreeCheck, confirmButton.
 */
public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final TextView confirmButton;

  public ActivityUnsubscribeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreeLayout, @NonNull ImageView agreeCheck, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.agreeCheck = agreeCheck;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agreeLayout, agreeCheck, confirmButton. If both agreeCheck and confirmButton
    // were absent, only agreeCheck would be reported, because the first break ends the block.
    missingId: {
      id = R.id.agreeLayout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agreeCheck;
      ImageView agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityUnsubscribeBinding((LinearLayout) rootView, agreeLayout, agreeCheck, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
