/*
 * Wraps the activity_main layout so callers reach its views through typed final fields instead of
 * separate id lookups. The inflate overloads expand the layout and hand the resulting root to
 * bind. bind resolves each required descendant by id and builds the instance only when all six are
 * present. Otherwise it throws and names the first absent id in lookup order. The root view is a
 * DrawerLayout and is exposed twice: as rootView and as drawerLayout.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_main: the DrawerLayout root plus drawerLayout, viewPager, tabLayout, vipButton, menuButton, teamList, noopView.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, because bind passes the one root view into both
   * constructor slots.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView vipButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RecyclerView teamList;

  @NonNull
  public final View noopView;

  /**
   * Stores the given references without checking them, so any view tree can be wrapped here if the
   * caller has already resolved its views.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull ImageView vipButton, @NonNull ImageView menuButton, @NonNull RecyclerView teamList, @NonNull View noopView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.vipButton = vipButton;
    this.menuButton = menuButton;
    this.teamList = teamList;
    this.noopView = noopView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout parameters be built for that
    // parent while the view stays detached until the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here; the single-argument inflate always
      // passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it runs, so a break out of this labeled block leaves id holding
    // the one that failed.
    missingId: {
      // The root itself serves as the drawer, so no lookup is needed; a root of any other class
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vipButton;
      ImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.teamList;
      RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.noopView;
      View noopView = ViewBindings.findChildViewById(rootView, id);
      if (noopView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, viewPager, tabLayout, vipButton, menuButton, teamList, noopView);
    }
    // For example, if tabLayout is absent, lookup stops at that step and id is still
    // R.id.tabLayout, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
