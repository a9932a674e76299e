/*
 * Binds the fragment_app_store layout so its LinearLayout root and four bound children are
 * available as typed final fields. Both inflate overloads end in bind, which finds each child
 * under the root in a fixed order. bind builds the binding only when all four exist. The first
 * absent child is reported through a NullPointerException carrying its resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_app_store: the LinearLayout root plus edSearch, tvSearch, refreshLayout, recyclerView.
 */
public final class FragmentAppStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments arrive in the order bind finds them; no null checks happen here, so only instances
   * from bind are guaranteed complete.
   */
  public FragmentAppStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch, @NonNull TextView tvSearch, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.tvSearch = tvSearch;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts to LinearLayout; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout is looked up from the root like the other views. findChildViewById searches
      // the whole subtree below the root, so recyclerView is found even if nested inside
      // refreshLayout.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAppStoreBinding((LinearLayout) rootView, edSearch, tvSearch, refreshLayout, recyclerView);
    }
    // Reached only via a break, so id names the first missing view; for example, with edSearch
    // present and tvSearch absent, the message names tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
