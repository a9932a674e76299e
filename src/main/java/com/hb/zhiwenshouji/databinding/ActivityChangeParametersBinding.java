/*
 * Binds the activity_change_parameters layout: a LinearLayout root holding a TitleBar, four
 * EditText fields and four TextViews, all exposed as final fields. inflate creates the tree
 * without attaching it, optionally adds it to a parent, then delegates to bind. bind resolves the
 * nine ids in declaration order and throws a NullPointerException with the resource name of the
 * first that is absent. No static state is kept, so each bind call searches the tree afresh.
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
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_change_parameters: the LinearLayout root plus titleBar, proxyHostEdit, proxyPortEdit, accountEdit, passwordEdit, checkProxyButton, proxyStatusText, stopProxyButton, saveButton.
 */
public final class ActivityChangeParametersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText proxyHostEdit;

  @NonNull
  public final EditText proxyPortEdit;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView checkProxyButton;

  @NonNull
  public final TextView proxyStatusText;

  @NonNull
  public final TextView stopProxyButton;

  @NonNull
  public final TextView saveButton;

  /**
   * Four EditTexts and four TextViews are passed by position, and bind keeps the same order. A
   * reordered call here would compile while binding the wrong views.
   */
  public ActivityChangeParametersBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText proxyHostEdit, @NonNull EditText proxyPortEdit, @NonNull EditText accountEdit, @NonNull EditText passwordEdit, @NonNull TextView checkProxyButton, @NonNull TextView proxyStatusText, @NonNull TextView stopProxyButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.proxyHostEdit = proxyHostEdit;
    this.proxyPortEdit = proxyPortEdit;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.checkProxyButton = checkProxyButton;
    this.proxyStatusText = proxyStatusText;
    this.stopProxyButton = stopProxyButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. The explicit addView below
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeParametersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TitleBar is checked first, so if it and a later view are both absent, the error names
      // the TitleBar id.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.proxyHostEdit;
      EditText proxyHostEdit = ViewBindings.findChildViewById(rootView, id);
      if (proxyHostEdit == null) {
        break missingId;
      }

      id = R.id.proxyPortEdit;
      EditText proxyPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (proxyPortEdit == null) {
        break missingId;
      }

      id = R.id.accountEdit;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // From here on the lookups are TextViews. A view of another class under one of these ids
      // fails with ClassCastException on assignment instead of reaching the missing-id path.
      id = R.id.checkProxyButton;
      TextView checkProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (checkProxyButton == null) {
        break missingId;
      }

      id = R.id.proxyStatusText;
      TextView proxyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (proxyStatusText == null) {
        break missingId;
      }

      id = R.id.stopProxyButton;
      TextView stopProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (stopProxyButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityChangeParametersBinding((LinearLayout) rootView, titleBar, proxyHostEdit, proxyPortEdit, accountEdit, passwordEdit, checkProxyButton, proxyStatusText, stopProxyButton, saveButton);
    }
    // Only reached through a break, so id here is the first absent id. The message reads "Missing
    // required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
