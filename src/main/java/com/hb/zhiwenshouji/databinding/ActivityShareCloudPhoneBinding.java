/*
 * Binds activity_share_cloud_phone, exposing twelve views under the LinearLayout root. They are a
 * level view, name and alias texts, a SwitchCompat with its state text, two container layouts, a
 * password EditText, and three TextViews whose names end in Button. inflate builds the tree and
 * passes it to bind, which resolves the twelve ids strictly in field order and constructs the
 * binding only when every one is found. The first absent id ends the search and is reported by
 * resource name in a NullPointerException, so later ids in the list are never checked.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

/**
 * Binding for activity_share_cloud_phone: the LinearLayout root plus levelView, nameText, aliasText, settingSwitch, switchStateText, switchContentLayout, passwordEdit, refreshPasswordButton, switchExtraLayout, validityPeriodText, shareButton, copyButton.
 */
public final class ActivityShareCloudPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VipLevelView levelView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView aliasText;

  /**
   * This is held as a SwitchCompat, and bind casts the found view to it, so the layout must use
   * that class or a subclass under settingSwitch.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView switchStateText;

  @NonNull
  public final LinearLayout switchContentLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView refreshPasswordButton;

  @NonNull
  public final LinearLayout switchExtraLayout;

  @NonNull
  public final TextView validityPeriodText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView copyButton;

  /**
   * All twelve arguments are stored as given with no checks; the non-null guarantee comes from
   * bind, not from this constructor.
   */
  public ActivityShareCloudPhoneBinding(@NonNull LinearLayout rootView, @NonNull VipLevelView levelView, @NonNull TextView nameText, @NonNull TextView aliasText, @NonNull SwitchCompat settingSwitch, @NonNull TextView switchStateText, @NonNull LinearLayout switchContentLayout, @NonNull EditText passwordEdit, @NonNull TextView refreshPasswordButton, @NonNull LinearLayout switchExtraLayout, @NonNull TextView validityPeriodText, @NonNull TextView shareButton, @NonNull TextView copyButton) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.nameText = nameText;
    this.aliasText = aliasText;
    this.settingSwitch = settingSwitch;
    this.switchStateText = switchStateText;
    this.switchContentLayout = switchContentLayout;
    this.passwordEdit = passwordEdit;
    this.refreshPasswordButton = refreshPasswordButton;
    this.switchExtraLayout = switchExtraLayout;
    this.validityPeriodText = validityPeriodText;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCloudPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets parent for layout params but attaches nothing. addView below attaches the
    // root when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_share_cloud_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCloudPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the failing view. With aliasText
    // and copyButton both missing, the error reports aliasText, the earlier of the two.
    missingId: {
      id = R.id.levelView;
      VipLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.aliasText;
      TextView aliasText = ViewBindings.findChildViewById(rootView, id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.settingSwitch;
      // The cast to SwitchCompat happens on this assignment, so a framework Switch or other widget
      // under settingSwitch throws ClassCastException instead of breaking out.
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.switchStateText;
      TextView switchStateText = ViewBindings.findChildViewById(rootView, id);
      if (switchStateText == null) {
        break missingId;
      }

      id = R.id.switchContentLayout;
      LinearLayout switchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchContentLayout == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      // The EditText type is enforced by the same cast on assignment; a plain TextView under
      // passwordEdit would fail here rather than report a missing id.
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.refreshPasswordButton;
      TextView refreshPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshPasswordButton == null) {
        break missingId;
      }

      id = R.id.switchExtraLayout;
      LinearLayout switchExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchExtraLayout == null) {
        break missingId;
      }

      id = R.id.validityPeriodText;
      TextView validityPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // At this point all twelve lookups have succeeded; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityShareCloudPhoneBinding((LinearLayout) rootView, levelView, nameText, aliasText, settingSwitch, switchStateText, switchContentLayout, passwordEdit, refreshPasswordButton, switchExtraLayout, validityPeriodText, shareButton, copyButton);
    }
    // getResourceName expands the failed id to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
