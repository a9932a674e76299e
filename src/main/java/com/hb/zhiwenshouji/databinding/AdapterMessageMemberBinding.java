/*
 * Gives typed access to the views of the adapter_message_member layout: a ConstraintLayout root
 * with one ImageView, two plain Views and four TextViews. inflate creates the tree and hands it to
 * bind, and bind may also receive a tree inflated elsewhere. The constructor is reached only after
 * bind has found every child, so a binding from bind never holds null.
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

public final class AdapterMessageMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSys;

  /**
   * Typed as View, so bind accepts any kind of view under this id, whereas each TextView field
   * needs a TextView under its id or the assignment in bind throws ClassCastException.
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

  public AdapterMessageMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSys,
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
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static AdapterMessageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false here, so attaching happens only through addView; that runs when
   * attachToParent is true and then requires parent to be non-null.
   */
  @NonNull
  public static AdapterMessageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivSys, sysContentLine, sysLine, then the four text views, and the
   * first null ends the block. With ivSys found but sysLine missing, id is R.id.sysLine and the
   * last four lookups are skipped.
   */
  @NonNull
  public static AdapterMessageMemberBinding bind(@NonNull View rootView) {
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

      return new AdapterMessageMemberBinding((ConstraintLayout) rootView, ivSys, sysContentLine,
          sysLine, tvSysContent, tvSysNumber, tvSysTime, tvSysTitle);
    }
    // The message carries the resource name of the missing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
