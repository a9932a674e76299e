/*
 * Turns the activity_member_group_detail layout into a typed holder of its title bar, add button,
 * member count, list and search field. Either inflate overload creates the view tree from the
 * layout resource and hands it to bind, which looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. Callers may also call bind directly on
 * a tree inflated elsewhere. Once built, the instance only carries final references, and getRoot
 * returns the LinearLayout root.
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
 * Binding for activity_member_group_detail: the LinearLayout root plus titleBar, addButton, memberCount, recyclerView, roleName, searchInput.
 */
public final class ActivityMemberGroupDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final EditText searchInput;

  /**
   * Argument order must match the call at the end of bind; the constructor stores the views as
   * given and checks none of them for null.
   */
  public ActivityMemberGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView addButton, @NonNull TextView memberCount, @NonNull RecyclerView recyclerView, @NonNull TextView roleName, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.addButton = addButton;
    this.memberCount = memberCount;
    this.recyclerView = recyclerView;
    this.roleName = roleName;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root the parent's layout params without
    // adding it; the addView below does the attach, so attachToParent true with a null parent ends
    // in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if titleBar and addButton are found but memberCount is not, the thrown message
      // names memberCount and the later views are never searched.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.memberCount;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new ActivityMemberGroupDetailBinding((LinearLayout) rootView, titleBar, addButton, memberCount, recyclerView, roleName, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
