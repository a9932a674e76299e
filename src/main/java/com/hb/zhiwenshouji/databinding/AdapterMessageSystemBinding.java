/*
 * Gives typed access to the views of the adapter_message_system layout: a ConstraintLayout root
 * with one ImageView, two plain Views and four TextViews. Either inflate overload builds the tree
 * and passes it to bind, which also serves trees inflated elsewhere. bind locates every child
 * before constructing, so each field of a binding it returns is non-null, and one missing view
 * makes the call throw.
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

public final class AdapterMessageSystemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSys;

  /**
   * Held as a plain View, so any view type under this id satisfies bind; the TextView fields
   * instead need TextViews, or their assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View sysContentLine;

  @NonNull
  public final View sysLine;

  @NonNull
  public final TextView tvSysContent;

  @NonNull
  public final TextView tvSysNumber;

  @NonNull
  public final TextView tvSysTime;

  @NonNull
  public final TextView tvSysTitle;

  public AdapterMessageSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSys,
      @NonNull View sysContentLine, @NonNull View sysLine, @NonNull TextView tvSysContent,
      @NonNull TextView tvSysNumber, @NonNull TextView tvSysTime, @NonNull TextView tvSysTitle) {
    this.rootView = rootView;
    this.ivSys = ivSys;
    this.sysContentLine = sysContentLine;
    this.sysLine = sysLine;
    this.tvSysContent = tvSysContent;
    this.tvSysNumber = tvSysNumber;
    this.tvSysTime = tvSysTime;
    this.tvSysTitle = tvSysTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot build container layout params for the root.
   */
  @NonNull
  public static AdapterMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves the inflater only for layout params, as attachToRoot is false; when
   * attachToParent is true, addView attaches the view afterwards and parent must then be non-null.
   */
  @NonNull
  public static AdapterMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run ivSys, sysContentLine, sysLine, tvSysContent, tvSysNumber, tvSysTime, tvSysTitle,
   * stopping at the first view not found. If tvSysNumber were missing, id would hold
   * R.id.tvSysNumber and neither tvSysTime nor tvSysTitle would be looked up.
   */
  @NonNull
  public static AdapterMessageSystemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivSys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.sysContentLine;
      View sysContentLine = ViewBindings.findChildViewById(rootView, id);
      if (sysContentLine == null) {
        break missingId;
      }

      id = R.id.sysLine;
      View sysLine = ViewBindings.findChildViewById(rootView, id);
      if (sysLine == null) {
        break missingId;
      }

      id = R.id.tvSysContent;
      TextView tvSysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysContent == null) {
        break missingId;
      }

      id = R.id.tvSysNumber;
      TextView tvSysNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNumber == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      id = R.id.tvSysTitle;
      TextView tvSysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTitle == null) {
        break missingId;
      }

      return new AdapterMessageSystemBinding((ConstraintLayout) rootView, ivSys, sysContentLine,
          sysLine, tvSysContent, tvSysNumber, tvSysTime, tvSysTitle);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
