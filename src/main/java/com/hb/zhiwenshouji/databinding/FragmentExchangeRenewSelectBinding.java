/*
 * Binds the fragment_exchange_renew_select layout: a LinearLayout root plus a RecyclerView, a
 * LinearLayout, an ImageView and a TextView found by id. Callers get a binding from either inflate
 * overload or from bind on an existing view, and every path ends in bind. bind checks the four ids
 * in field order and either returns a fully populated binding or throws. The fields are final, so
 * a binding never points at a different tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_exchange_renew_select: the LinearLayout root plus recyclerView, selectAllLayout, ivAllSelect, tvConfirm.
 */
public final class FragmentExchangeRenewSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final TextView tvConfirm;

  public FragmentExchangeRenewSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectAllLayout, @NonNull ImageView ivAllSelect, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectAllLayout = selectAllLayout;
    this.ivAllSelect = ivAllSelect;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRenewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRenewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exchange_renew_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRenewSelectBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break fires it still holds the id that
    // failed. For example, it holds R.id.ivAllSelect when recyclerView and selectAllLayout were
    // found but nothing exists under that id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      // A view under R.id.selectAllLayout that is not a LinearLayout fails the implicit generic
      // cast with ClassCastException rather than breaking out of the block.
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new FragmentExchangeRenewSelectBinding((LinearLayout) rootView, recyclerView, selectAllLayout, ivAllSelect, tvConfirm);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
