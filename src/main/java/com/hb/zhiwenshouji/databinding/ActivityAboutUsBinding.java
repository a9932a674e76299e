/*
 * Binds the about-us layout to typed view fields. The inflate methods create activity_about_us and
 * hand its root to bind; a caller with an already inflated root can call bind directly. bind looks
 * up every required child by id and throws as soon as one is missing. A returned instance
 * therefore holds no null field, and getRoot gives back the LinearLayout root.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_about_us: the LinearLayout root plus titleBar, versionText, checkVersionItem, userAgreementItem, privacyPolicyItem, purchaseAgreementItem, disclaimerItem, cloudDriveAgreementItem.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView checkVersionItem;

  @NonNull
  public final TextView userAgreementItem;

  @NonNull
  public final TextView privacyPolicyItem;

  @NonNull
  public final TextView purchaseAgreementItem;

  @NonNull
  public final TextView disclaimerItem;

  @NonNull
  public final TextView cloudDriveAgreementItem;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView versionText, @NonNull TextView checkVersionItem, @NonNull TextView userAgreementItem, @NonNull TextView privacyPolicyItem, @NonNull TextView purchaseAgreementItem, @NonNull TextView disclaimerItem, @NonNull TextView cloudDriveAgreementItem) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.versionText = versionText;
    this.checkVersionItem = checkVersionItem;
    this.userAgreementItem = userAgreementItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.purchaseAgreementItem = purchaseAgreementItem;
    this.disclaimerItem = disclaimerItem;
    this.cloudDriveAgreementItem = cloudDriveAgreementItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and without attaching, so the layout_
    // attributes of the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToParent as false so that the returned View is the layout root itself;
    // when attaching, it is added to parent afterwards. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path below. The
    // lookups run in the order written, so the first missing id in that order is the one reported.
    missingId: {
      id = R.id.titleBar;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.checkVersionItem;
      TextView checkVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionItem == null) {
        break missingId;
      }

      id = R.id.userAgreementItem;
      TextView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyItem;
      TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.purchaseAgreementItem;
      TextView purchaseAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAgreementItem == null) {
        break missingId;
      }

      id = R.id.disclaimerItem;
      TextView disclaimerItem = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerItem == null) {
        break missingId;
      }

      id = R.id.cloudDriveAgreementItem;
      TextView cloudDriveAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudDriveAgreementItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, titleBar, versionText, checkVersionItem, userAgreementItem, privacyPolicyItem, purchaseAgreementItem, disclaimerItem, cloudDriveAgreementItem);
    }
    // Turns the numeric id into its resource name, e.g. com.hb.zhiwenshouji:id/versionText, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
