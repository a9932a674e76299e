/*
 * Binds the activity_setting layout, a TitleBar and seven TextView rows under a LinearLayout root.
 * bind looks up the eight ids in order and stops at the first missing one with an exception naming
 * it. The constructor stores each row twice, once under the field named after its id and once
 * under an item alias, so both names reach the same view object. inflate builds the layout without
 * letting the inflater attach it and passes the root to bind.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountSafe;

  @NonNull
  public final TextView tvLagSetting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvManageAutoRenewal;

  @NonNull
  public final TextView tvPermissionManage;

  @NonNull
  public final TextView tvSwitchTeams;

  /**
   * The names SettingActivity reads, for the same rows: languageItem is tvLagSetting,
   * accountSafeItem tvAccountSafe, aboutUsItem tvAboutUs, permissionManageItem tvPermissionManage,
   * autoRenewItem tvManageAutoRenewal, switchTeamsItem tvSwitchTeams and logoutItem tvLogout.
   */
  @NonNull
  public final TextView languageItem, accountSafeItem, aboutUsItem, permissionManageItem, autoRenewItem,
      switchTeamsItem, logoutItem;

  /**
   * Takes only the eight looked-up views; the seven aliases are filled from the same parameters,
   * so they need no extra lookups.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAccountSafe, @NonNull TextView tvLagSetting,
      @NonNull TextView tvLogout, @NonNull TextView tvManageAutoRenewal,
      @NonNull TextView tvPermissionManage, @NonNull TextView tvSwitchTeams) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountSafe = tvAccountSafe;
    this.tvLagSetting = tvLagSetting;
    this.tvLogout = tvLogout;
    this.tvManageAutoRenewal = tvManageAutoRenewal;
    this.tvPermissionManage = tvPermissionManage;
    this.tvSwitchTeams = tvSwitchTeams;
    // The aliases are the same references as the fields above, so a listener or text set through
    // languageItem shows on tvLagSetting. A new row needs a parameter, its field and any alias
    // assigned here to stay consistent.
    this.languageItem = tvLagSetting;
    this.accountSafeItem = tvAccountSafe;
    this.aboutUsItem = tvAboutUs;
    this.permissionManageItem = tvPermissionManage;
    this.autoRenewItem = tvManageAutoRenewal;
    this.switchTeamsItem = tvSwitchTeams;
    this.logoutItem = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, with parent
    // supplying only LayoutParams; when attachToParent is true, parent must be non-null because
    // addView runs on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // Lookups start with title_bar and then take the seven rows; only the first id found missing
    // in this order is reported.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAccountSafe;
      TextView tvAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSafe == null) {
        break missingId;
      }

      id = R.id.tvLagSetting;
      TextView tvLagSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLagSetting == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvManageAutoRenewal;
      TextView tvManageAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tvPermissionManage;
      TextView tvPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManage == null) {
        break missingId;
      }

      id = R.id.tvSwitchTeams;
      TextView tvSwitchTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTeams == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, titleBar, tvAboutUs,
          tvAccountSafe, tvLagSetting, tvLogout, tvManageAutoRenewal, tvPermissionManage,
          tvSwitchTeams);
    }
    // Reached only after a break, so id names the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
