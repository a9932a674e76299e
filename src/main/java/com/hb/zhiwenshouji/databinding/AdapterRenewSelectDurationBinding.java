/*
 * Binds the adapter_render_select_duration layout to its ConstraintLayout root and one TextView
 * found by R.id.tvDuration. Inflation always ends in bind, which throws a NullPointerException
 * naming the id if that view is absent.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterRenewSelectDurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  public AdapterRenewSelectDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRenewSelectDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRenewSelectDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that the returned view is the layout root, not parent.
    // Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.adapter_renew_select_duration, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRenewSelectDurationBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // This is the only required child. Because id still holds it when the break happens, the
      // error message names tvDuration.
      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a ConstraintLayout.
      return new AdapterRenewSelectDurationBinding((ConstraintLayout) rootView, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
