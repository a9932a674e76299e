/*
 * Gives typed access to the activity_modify_phone_parameter layout: a location radio group and
 * radio buttons, a select-location text, latitude and longitude titles and inputs, a second radio
 * group and buttons, and region, time zone and language rows, each with a title, a container and a
 * value text, plus a confirm text. The inflate overloads inflate the layout resource and hand the
 * tree to bind, which resolves all twenty-one children in a fixed order. The fields carry one- or
 * two-letter names while bind looks each one up by a descriptive id, so the id in each lookup is
 * the only link between a field and its view.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_modify_phone_parameter: the LinearLayout root plus k (rgLocation), g (rbLocationSimulation), f (rbLocationCustomize), w (tvSelectLocation), q (tvLatitudeTitle), b (edLatitude), s (tvLongitudeTitle), c (edLongitude), l (rgTimeLanguageTitle), i (rbRegionCustomizeSimulation), h (rbRegionCustomize), u (tvRegionTitle), j (regionLayout), t (tvRegion), A (tvTimeZoneTitle), m (timeZoneLayout), z (tvTimeZone), p (tvLanguageTitle), e (languageLayout), o (tvLanguage), v (tvConfirm) (field names as the screen reads them; each maps to the id named).
 */
public final class ActivityModifyPhoneParameterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup k;

  @NonNull
  public final RadioButton g;

  @NonNull
  public final RadioButton f;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView q;

  @NonNull
  public final EditText b;

  @NonNull
  public final TextView s;

  @NonNull
  public final EditText c;

  @NonNull
  public final RadioGroup l;

  @NonNull
  public final RadioButton i;

  @NonNull
  public final RadioButton h;

  @NonNull
  public final TextView u;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView A;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView p;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView v;

  /**
   * The twenty-one view arguments follow the field declaration order, not the id names, and the
   * call in bind passes them in that same sequence. Reordering either side would silently swap
   * views of the same type, such as b and c, which are both EditText.
   */
  public ActivityModifyPhoneParameterBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup k, @NonNull RadioButton g, @NonNull RadioButton f, @NonNull TextView w, @NonNull TextView q, @NonNull EditText b, @NonNull TextView s, @NonNull EditText c, @NonNull RadioGroup l, @NonNull RadioButton i, @NonNull RadioButton h, @NonNull TextView u, @NonNull LinearLayout j, @NonNull TextView t, @NonNull TextView A, @NonNull LinearLayout m, @NonNull TextView z, @NonNull TextView p, @NonNull LinearLayout e, @NonNull TextView o, @NonNull TextView v) {
    this.rootView = rootView;
    this.k = k;
    this.g = g;
    this.f = f;
    this.w = w;
    this.q = q;
    this.b = b;
    this.s = s;
    this.c = c;
    this.l = l;
    this.i = i;
    this.h = h;
    this.u = u;
    this.j = j;
    this.t = t;
    this.A = A;
    this.m = m;
    this.z = z;
    this.p = p;
    this.e = e;
    this.o = o;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that parent's layout
    // params; the root is then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneParameterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, each storing its id first, and the first missing view stops
      // the search. If every view through edLatitude is present but edLongitude is absent, id ends
      // as R.id.edLongitude, so the message names edLongitude even though the field it would fill
      // is c.
      id = R.id.rgLocation;
      RadioGroup k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.rbLocationSimulation;
      RadioButton g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rbLocationCustomize;
      RadioButton f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tvSelectLocation;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.tvLatitudeTitle;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // b receives the edLatitude view; a view under that id that is not an EditText makes this
      // assignment throw ClassCastException.
      id = R.id.edLatitude;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tvLongitudeTitle;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.edLongitude;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.rgTimeLanguageTitle;
      RadioGroup l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.rbRegionCustomizeSimulation;
      RadioButton i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.rbRegionCustomize;
      RadioButton h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      // Here and for timeZoneLayout and languageLayout the expected type is LinearLayout, while
      // the value views beside them are TextViews; changing a container's class in the layout
      // requires changing the declared type too.
      id = R.id.regionLayout;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tvTimeZoneTitle;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.timeZoneLayout;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Argument order here must match the constructor signature; the cast assumes the root is a
      // LinearLayout.
      return new ActivityModifyPhoneParameterBinding((LinearLayout) rootView, k, g, f, w, q, b, s, c, l, i, h, u, j, t, A, m, z, p, e, o, v);
    }
    // Only reached after a break, so id always holds the failed lookup's id and never an
    // unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
