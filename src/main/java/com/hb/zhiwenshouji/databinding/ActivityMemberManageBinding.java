/*
 * Builds a typed handle on the activity_member_manage layout: a radio group with account and group
 * buttons, a search field and button, a pull-to-refresh container, a list and three action
 * buttons. The inflate overloads create the tree from the layout resource and pass it to bind,
 * which resolves all ten children by id in a fixed order and either returns a new instance or
 * throws. Every field is final and set once by the constructor, so the held views never change for
 * the life of the binding.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_member_manage: the LinearLayout root plus radioGroup, accountRadio, groupRadio, searchEdit, searchButton, refreshLayout, recyclerView, inviteButton, accountActionButton, addGroupButton.
 */
public final class ActivityMemberManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two radio buttons below are held as separate fields beside their group; bind searches the
   * whole root for each of them rather than searching inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton accountRadio;

  @NonNull
  public final RadioButton groupRadio;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchButton;

  /**
   * refreshLayout and recyclerView are bound independently; nothing in this class ties the list to
   * the refresh gesture.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView accountActionButton;

  @NonNull
  public final TextView addGroupButton;

  public ActivityMemberManageBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton accountRadio, @NonNull RadioButton groupRadio, @NonNull EditText searchEdit, @NonNull TextView searchButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView inviteButton, @NonNull TextView accountActionButton, @NonNull TextView addGroupButton) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.accountRadio = accountRadio;
    this.groupRadio = groupRadio;
    this.searchEdit = searchEdit;
    this.searchButton = searchButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.inviteButton = inviteButton;
    this.accountActionButton = accountActionButton;
    this.addGroupButton = addGroupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from any
    // parent, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.accountRadio;
      RadioButton accountRadio = ViewBindings.findChildViewById(rootView, id);
      if (accountRadio == null) {
        break missingId;
      }

      id = R.id.groupRadio;
      RadioButton groupRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupRadio == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.accountActionButton;
      TextView accountActionButton = ViewBindings.findChildViewById(rootView, id);
      if (accountActionButton == null) {
        break missingId;
      }

      id = R.id.addGroupButton;
      TextView addGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (addGroupButton == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root
      // throws ClassCastException here, after all ten lookups have succeeded.
      return new ActivityMemberManageBinding((LinearLayout) rootView, radioGroup, accountRadio, groupRadio, searchEdit, searchButton, refreshLayout, recyclerView, inviteButton, accountActionButton, addGroupButton);
    }
    // Reached only via break; getResourceName turns the int in id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
