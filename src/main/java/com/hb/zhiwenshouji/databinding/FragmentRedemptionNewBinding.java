/*
 * Holds the two views of the fragment_redemption_new layout, an EditText and a TextView button, in
 * final fields. Inflating builds the tree and calls bind. bind finds etCode and then btnExchange,
 * and throws with the missing id rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_redemption_new: the LinearLayout root plus etCode, btnExchange.
 */
public final class FragmentRedemptionNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView btnExchange;

  /**
   * Stores the views unchanged. The final fields keep the binding fixed to this tree.
   */
  public FragmentRedemptionNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull TextView btnExchange) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.btnExchange = btnExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedemptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so the root itself is returned. Attachment, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redemption_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentRedemptionNewBinding((LinearLayout) rootView, etCode, btnExchange);
    }
    // If only btnExchange is absent, etCode is found first and the message then names
    // btnExchange's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
