/*
 * Binds fragment_invite_member_id to a LinearLayout root and thirteen fields named b to n: three
 * EditTexts, three LinearLayouts, three ImageViews and four TextViews. c(inflater) and
 * inflate(inflater) both forward to the three-argument inflate with a null parent. That method
 * inflates, attaches only on request and calls bind. bind looks up each field under its resource
 * id, in field order, and throws NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_invite_member_id: the LinearLayout root plus b, c, d, e, f, g, h, i, j, k, l, m, n.
 */
public final class FragmentInviteMemberIdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the view under R.id.et_user_id. c and d come from R.id.et_user_name and
   * R.id.et_user_remark, so each field is tied to its id only through the lookups in bind.
   */
  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  /**
   * e, f and g are the LinearLayouts found under R.id.fl_function, R.id.fl_phone_accredit and
   * R.id.fl_user_group_accredit.
   */
  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout g;

  /**
   * h, k and m are the ImageViews under R.id.ivUserGroupTip, R.id.ivPermissionTip and
   * R.id.ivGroupAccreditTip. i, j, l and n are the TextViews under R.id.tv_commit,
   * R.id.tv_function_num, R.id.tv_phone_num and R.id.tv_group_name.
   */
  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final TextView n;

  public FragmentInviteMemberIdBinding(@NonNull LinearLayout rootView, @NonNull EditText b, @NonNull EditText c, @NonNull EditText d, @NonNull LinearLayout e, @NonNull LinearLayout f, @NonNull LinearLayout g, @NonNull ImageView h, @NonNull TextView i, @NonNull TextView j, @NonNull ImageView k, @NonNull TextView l, @NonNull ImageView m, @NonNull TextView n) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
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
  public static FragmentInviteMemberIdBinding c(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. The addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_member_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMemberIdBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failed resource; only a
    // complete set reaches the return.
    missingId: {
      // Order of these blocks decides which missing id is reported when several are absent. Moving
      // views around inside the layout does not change it.
      id = R.id.et_user_id;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.et_user_remark;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.fl_function;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.fl_phone_accredit;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.fl_user_group_accredit;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.ivUserGroupTip;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_function_num;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.ivPermissionTip;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.ivGroupAccreditTip;
      ImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Adjacent same-typed parameters such as b, c
      // and d, or e, f and g, would accept a swap without a compile error.
      return new FragmentInviteMemberIdBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }
    // Example: if R.id.tv_commit is missing, b through h were found, id is R.id.tv_commit, and the
    // message names that resource while j to n go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
