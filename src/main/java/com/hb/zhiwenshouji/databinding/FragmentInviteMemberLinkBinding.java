/*
 * Binds fragment_invite_member_link to a LinearLayout root and one RecyclerView held in field b.
 * c(inflater) and inflate(inflater) both call the three-argument inflate with a null parent, and
 * every path ends in bind, which fails with NullPointerException if the list view is absent.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_invite_member_link: the LinearLayout root plus b.
 */
public final class FragmentInviteMemberLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the view under R.id.recyclerView; bind throws naming that id when nothing is found
   * there.
   */
  @NonNull
  public final RecyclerView b;

  public FragmentInviteMemberLinkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater); the name its users call.
   */
  @NonNull
  public static FragmentInviteMemberLinkBinding c(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMemberLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMemberLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams without attaching. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_member_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMemberLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentInviteMemberLinkBinding((LinearLayout) rootView, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
