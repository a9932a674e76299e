/*
 * Binds the seven views of the fragment_redemption_renew layout to final fields: an EditText, four
 * TextViews and two LinearLayouts. The inflate overloads create the tree and call bind. bind
 * resolves the views in declaration order and builds the instance only when every one is present.
 * A missing view stops the search and throws a NullPointerException carrying that view's resource
 * name.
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
 * Binding for fragment_redemption_renew: the LinearLayout root plus etExchangeCode, btnExchange, laySelectDevice, tvDeviceCount, laySelectDuration, tvDuration, btnSubmit.
 */
public final class FragmentRedemptionRenewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final LinearLayout laySelectDevice;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final LinearLayout laySelectDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Argument order must match the call in bind. With four TextView parameters, a swap still
   * compiles and binds the wrong views.
   */
  public FragmentRedemptionRenewBinding(@NonNull LinearLayout rootView, @NonNull EditText etExchangeCode, @NonNull TextView btnExchange, @NonNull LinearLayout laySelectDevice, @NonNull TextView tvDeviceCount, @NonNull LinearLayout laySelectDuration, @NonNull TextView tvDuration, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.etExchangeCode = etExchangeCode;
    this.btnExchange = btnExchange;
    this.laySelectDevice = laySelectDevice;
    this.tvDeviceCount = tvDeviceCount;
    this.laySelectDuration = laySelectDuration;
    this.tvDuration = tvDuration;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedemptionRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redemption_renew, parent, false);
    if (attachToParent) {
      // Adding happens only after the unattached inflate. A null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionRenewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so once a break fires it identifies the absent view for the
    // message below.
    missingId: {
      id = R.id.etExchangeCode;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.laySelectDevice;
      // The result is typed as LinearLayout, so any other widget under laySelectDevice fails with
      // ClassCastException at this assignment instead of being reported as missing.
      LinearLayout laySelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (laySelectDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.laySelectDuration;
      LinearLayout laySelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (laySelectDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // All seven lookups passed. The root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentRedemptionRenewBinding((LinearLayout) rootView, etExchangeCode, btnExchange, laySelectDevice, tvDeviceCount, laySelectDuration, tvDuration, btnSubmit);
    }
    // Example: if tvDeviceCount and btnSubmit are both absent, the first three lookups succeed and
    // the fourth breaks. Only tvDeviceCount's resource name is reported, and btnSubmit is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
