/*
 * Connects the fragment_phone_select_vip layout to code through two final fields, an EditText and
 * a list. The inflate overloads build the tree and hand its root to bind. bind resolves etSearch
 * and then recyclerView, and throws if either is missing.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_phone_select_vip: the LinearLayout root plus etSearch, recyclerView.
 */
public final class FragmentPhoneSelectVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPhoneSelectVipBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params. The caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSelectVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_select_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSelectVipBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise bind throws
      // ClassCastException.
      return new FragmentPhoneSelectVipBinding((LinearLayout) rootView, etSearch, recyclerView);
    }
    // For example, an absent etSearch leaves id at R.id.etSearch, and recyclerView is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
