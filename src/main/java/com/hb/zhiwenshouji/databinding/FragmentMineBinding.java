/*
 * Binds fragment_mine to a LinearLayout root and twenty-six child views: fifteen LinearLayouts,
 * seven TextViews and four ImageViews. inflate(inflater) forwards with a null parent. The
 * three-argument inflate inflates, attaches only when asked and hands the root to bind. bind finds
 * every child by id in field order and returns a binding only when all are present; otherwise it
 * throws NullPointerException naming the first missing id. The fields are final, so one binding
 * always refers to the same view tree.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_mine: the LinearLayout root plus userHeader, ivAvatar, tvNickname, adminFlag, tvTeamName, tvUserId, copyUserId, tvTeamId, copyTeamId, setting, tvRefreshCount, buyOneClickDevice, buyPhone, renewPhone, upgradePhone, memberManage, phoneTransfer, appStore, cloudDrive, redemptionCode, orderList, messageNotice, tvUnreadCount, helpCenter, feedback, service.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout userHeader;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView adminFlag;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final ImageView copyUserId;

  @NonNull
  public final TextView tvTeamId;

  @NonNull
  public final ImageView copyTeamId;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView tvRefreshCount;

  @NonNull
  public final LinearLayout buyOneClickDevice;

  @NonNull
  public final LinearLayout buyPhone;

  @NonNull
  public final LinearLayout renewPhone;

  @NonNull
  public final LinearLayout upgradePhone;

  @NonNull
  public final LinearLayout memberManage;

  @NonNull
  public final LinearLayout phoneTransfer;

  @NonNull
  public final LinearLayout appStore;

  @NonNull
  public final LinearLayout cloudDrive;

  @NonNull
  public final LinearLayout redemptionCode;

  @NonNull
  public final LinearLayout orderList;

  @NonNull
  public final LinearLayout messageNotice;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final LinearLayout helpCenter;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout service;

  /**
   * Stores the twenty-six references exactly as passed, with no checks of its own; bind is what
   * ensures each is non-null before calling this.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userHeader, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView adminFlag, @NonNull TextView tvTeamName, @NonNull TextView tvUserId, @NonNull ImageView copyUserId, @NonNull TextView tvTeamId, @NonNull ImageView copyTeamId, @NonNull ImageView setting, @NonNull TextView tvRefreshCount, @NonNull LinearLayout buyOneClickDevice, @NonNull LinearLayout buyPhone, @NonNull LinearLayout renewPhone, @NonNull LinearLayout upgradePhone, @NonNull LinearLayout memberManage, @NonNull LinearLayout phoneTransfer, @NonNull LinearLayout appStore, @NonNull LinearLayout cloudDrive, @NonNull LinearLayout redemptionCode, @NonNull LinearLayout orderList, @NonNull LinearLayout messageNotice, @NonNull TextView tvUnreadCount, @NonNull LinearLayout helpCenter, @NonNull LinearLayout feedback, @NonNull LinearLayout service) {
    this.rootView = rootView;
    this.userHeader = userHeader;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.adminFlag = adminFlag;
    this.tvTeamName = tvTeamName;
    this.tvUserId = tvUserId;
    this.copyUserId = copyUserId;
    this.tvTeamId = tvTeamId;
    this.copyTeamId = copyTeamId;
    this.setting = setting;
    this.tvRefreshCount = tvRefreshCount;
    this.buyOneClickDevice = buyOneClickDevice;
    this.buyPhone = buyPhone;
    this.renewPhone = renewPhone;
    this.upgradePhone = upgradePhone;
    this.memberManage = memberManage;
    this.phoneTransfer = phoneTransfer;
    this.appStore = appStore;
    this.cloudDrive = cloudDrive;
    this.redemptionCode = redemptionCode;
    this.orderList = orderList;
    this.messageNotice = messageNotice;
    this.tvUnreadCount = tvUnreadCount;
    this.helpCenter = helpCenter;
    this.feedback = feedback;
    this.service = service;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-derived LayoutParams and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent while leaving attachment
    // to the addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup leaves this labelled block early. The return inside it is reached only
    // when all twenty-six views exist.
    missingId: {
      id = R.id.userHeader;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // The resource id is iv_avatar while the field is ivAvatar. Renaming the id in the layout
      // requires changing this reference, or R.id.iv_avatar no longer exists and this line stops
      // compiling.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.adminFlag;
      TextView adminFlag = ViewBindings.findChildViewById(rootView, id);
      if (adminFlag == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Typed as ImageView. A view of another class under R.id.copyUserId makes the implicit
      // generic cast throw ClassCastException instead of breaking out.
      id = R.id.copyUserId;
      ImageView copyUserId = ViewBindings.findChildViewById(rootView, id);
      if (copyUserId == null) {
        break missingId;
      }

      id = R.id.tvTeamId;
      TextView tvTeamId = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamId == null) {
        break missingId;
      }

      id = R.id.copyTeamId;
      ImageView copyTeamId = ViewBindings.findChildViewById(rootView, id);
      if (copyTeamId == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tvRefreshCount;
      TextView tvRefreshCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCount == null) {
        break missingId;
      }

      id = R.id.buyOneClickDevice;
      LinearLayout buyOneClickDevice = ViewBindings.findChildViewById(rootView, id);
      if (buyOneClickDevice == null) {
        break missingId;
      }

      // R.id.buyPhone is also looked up by FragmentHomeBinding, which expects a TextView under it.
      // Each bind checks only the view inside its own root, so here it must be a LinearLayout.
      id = R.id.buyPhone;
      LinearLayout buyPhone = ViewBindings.findChildViewById(rootView, id);
      if (buyPhone == null) {
        break missingId;
      }

      id = R.id.renewPhone;
      LinearLayout renewPhone = ViewBindings.findChildViewById(rootView, id);
      if (renewPhone == null) {
        break missingId;
      }

      id = R.id.upgradePhone;
      LinearLayout upgradePhone = ViewBindings.findChildViewById(rootView, id);
      if (upgradePhone == null) {
        break missingId;
      }

      id = R.id.memberManage;
      LinearLayout memberManage = ViewBindings.findChildViewById(rootView, id);
      if (memberManage == null) {
        break missingId;
      }

      id = R.id.phoneTransfer;
      LinearLayout phoneTransfer = ViewBindings.findChildViewById(rootView, id);
      if (phoneTransfer == null) {
        break missingId;
      }

      id = R.id.appStore;
      LinearLayout appStore = ViewBindings.findChildViewById(rootView, id);
      if (appStore == null) {
        break missingId;
      }

      id = R.id.cloudDrive;
      LinearLayout cloudDrive = ViewBindings.findChildViewById(rootView, id);
      if (cloudDrive == null) {
        break missingId;
      }

      id = R.id.redemptionCode;
      LinearLayout redemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCode == null) {
        break missingId;
      }

      id = R.id.orderList;
      LinearLayout orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.messageNotice;
      LinearLayout messageNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageNotice == null) {
        break missingId;
      }

      // tvUnreadCount is a TextView between LinearLayout lookups; the declared type, not the
      // position, decides which class the found view must be.
      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      LinearLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // service is the last lookup, so it is reported missing only after all twenty-five earlier
      // views were found.
      id = R.id.service;
      LinearLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Long runs of same-typed neighbours, such as
      // the LinearLayouts from buyOneClickDevice to messageNotice, would accept a swap that still
      // compiles.
      return new FragmentMineBinding((LinearLayout) rootView, userHeader, ivAvatar, tvNickname, adminFlag, tvTeamName, tvUserId, copyUserId, tvTeamId, copyTeamId, setting, tvRefreshCount, buyOneClickDevice, buyPhone, renewPhone, upgradePhone, memberManage, phoneTransfer, appStore, cloudDrive, redemptionCode, orderList, messageNotice, tvUnreadCount, helpCenter, feedback, service);
    }
    // Example: if tvTeamName is absent, the four lookups before it succeeded and id is
    // R.id.tvTeamName. getResourceName turns it into its resource name for the message, and
    // tvUserId onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
