/*
 * Binds the fragment_home layout to a LinearLayout root and twenty-two child views: six
 * LinearLayouts, nine TextViews, four ImageViews, one EditText, one SwipeRefreshLayout and one
 * RecyclerView. inflate(inflater) forwards with a null parent. The three-argument inflate
 * inflates, attaches only on request and calls bind. bind looks each child up by id in field order
 * and either builds the binding with every reference present or throws NullPointerException naming
 * the first id it could not find. The fields are final and public, so callers read them directly
 * for as long as the view tree lives.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_home: the LinearLayout root plus teamLayout, teamInitial, teamName, buyPhone, groupSelect, groupName, phoneCount, searchToggle, refreshButton, searchLayout, searchInput, searchButton, viewModeLayout, viewModeIcon, viewModeText, sortLayout, sortIcon, sortText, accessRestrictedLayout, accessRestrictedTip, swipeRefresh, phoneList.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to this type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamInitial;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView buyPhone;

  @NonNull
  public final LinearLayout groupSelect;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView phoneCount;

  @NonNull
  public final ImageView searchToggle;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout viewModeLayout;

  @NonNull
  public final ImageView viewModeIcon;

  @NonNull
  public final TextView viewModeText;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout accessRestrictedLayout;

  @NonNull
  public final TextView accessRestrictedTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView phoneList;

  /**
   * Assigns the references in parameter order without checks. bind is the only path shown that
   * guarantees none is null.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout teamLayout, @NonNull TextView teamInitial, @NonNull TextView teamName, @NonNull TextView buyPhone, @NonNull LinearLayout groupSelect, @NonNull TextView groupName, @NonNull TextView phoneCount, @NonNull ImageView searchToggle, @NonNull ImageView refreshButton, @NonNull LinearLayout searchLayout, @NonNull EditText searchInput, @NonNull TextView searchButton, @NonNull LinearLayout viewModeLayout, @NonNull ImageView viewModeIcon, @NonNull TextView viewModeText, @NonNull LinearLayout sortLayout, @NonNull ImageView sortIcon, @NonNull TextView sortText, @NonNull LinearLayout accessRestrictedLayout, @NonNull TextView accessRestrictedTip, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView phoneList) {
    this.rootView = rootView;
    this.teamLayout = teamLayout;
    this.teamInitial = teamInitial;
    this.teamName = teamName;
    this.buyPhone = buyPhone;
    this.groupSelect = groupSelect;
    this.groupName = groupName;
    this.phoneCount = phoneCount;
    this.searchToggle = searchToggle;
    this.refreshButton = refreshButton;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.viewModeLayout = viewModeLayout;
    this.viewModeIcon = viewModeIcon;
    this.viewModeText = viewModeText;
    this.sortLayout = sortLayout;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
    this.accessRestrictedLayout = accessRestrictedLayout;
    this.accessRestrictedTip = accessRestrictedTip;
    this.swipeRefresh = swipeRefresh;
    this.phoneList = phoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams and is never attached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block; falling through to the return means
    // all twenty-two views were found.
    missingId: {
      id = R.id.teamLayout;
      // findChildViewById searches the children of rootView. A view under this id that is not a
      // LinearLayout fails the implicit cast with ClassCastException instead of breaking out.
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.teamInitial;
      TextView teamInitial = ViewBindings.findChildViewById(rootView, id);
      if (teamInitial == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.buyPhone;
      TextView buyPhone = ViewBindings.findChildViewById(rootView, id);
      if (buyPhone == null) {
        break missingId;
      }

      id = R.id.groupSelect;
      LinearLayout groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.phoneCount;
      TextView phoneCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCount == null) {
        break missingId;
      }

      id = R.id.searchToggle;
      ImageView searchToggle = ViewBindings.findChildViewById(rootView, id);
      if (searchToggle == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Typed as EditText, so a plain TextView under R.id.searchInput throws ClassCastException,
      // while an EditText subclass is accepted.
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.viewModeLayout;
      LinearLayout viewModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLayout == null) {
        break missingId;
      }

      id = R.id.viewModeIcon;
      ImageView viewModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewModeIcon == null) {
        break missingId;
      }

      id = R.id.viewModeText;
      TextView viewModeText = ViewBindings.findChildViewById(rootView, id);
      if (viewModeText == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.accessRestrictedLayout;
      LinearLayout accessRestrictedLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessRestrictedLayout == null) {
        break missingId;
      }

      id = R.id.accessRestrictedTip;
      TextView accessRestrictedTip = ViewBindings.findChildViewById(rootView, id);
      if (accessRestrictedTip == null) {
        break missingId;
      }

      // The resource id is swipe_refresh while the field is swipeRefresh. Renaming the id in the
      // layout means changing this reference too, or R.id.swipe_refresh no longer exists and this
      // line stops compiling.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // phoneList is the last lookup, so a missing phoneList is reported only after all twenty-one
      // earlier views were found.
      id = R.id.phoneList;
      RecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share a type, such as teamInitial, teamName and buyPhone, so swapping two of them would
      // still compile but bind the wrong views.
      return new FragmentHomeBinding((LinearLayout) rootView, teamLayout, teamInitial, teamName, buyPhone, groupSelect, groupName, phoneCount, searchToggle, refreshButton, searchLayout, searchInput, searchButton, viewModeLayout, viewModeIcon, viewModeText, sortLayout, sortIcon, sortText, accessRestrictedLayout, accessRestrictedTip, swipeRefresh, phoneList);
    }
    // Example: refreshButton is found but searchLayout is missing. id is R.id.searchLayout,
    // searchInput and everything after it are never looked up, and the message ends with the
    // resource name of searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
