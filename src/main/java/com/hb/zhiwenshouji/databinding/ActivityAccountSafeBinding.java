/*
 * Binds the account-and-security layout to sixteen typed view fields. These are clickable
 * LinearLayout rows for the avatar, nickname, password, phone, email, team switch and unsubscribe,
 * paired with the ImageView and TextViews that show their values, plus the logout button. The
 * inflate overloads create activity_account_safe and delegate to bind, which resolves each id in
 * turn and throws NullPointerException naming the first id it cannot find. A fully built instance
 * therefore never holds a null field, and getRoot returns the same LinearLayout that bind was
 * given.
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
 * Binding for activity_account_safe: the LinearLayout root plus changeAvatarItem, avatar, nicknameItem, nickname, passwordItem, passwordLabel, passwordNotSetTip, phoneItem, phone, emailItem, email, switchTeamItem, teamName, switchTeamButton, unsubscribeItem, logoutButton.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The rows and the views they hold are bound separately: fields ending in Item are the
   * LinearLayout rows, and the plain names are the views that show values.
   */
  @NonNull
  public final LinearLayout changeAvatarItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout nicknameItem;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout passwordItem;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordNotSetTip;

  @NonNull
  public final LinearLayout phoneItem;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout emailItem;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout switchTeamItem;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView switchTeamButton;

  @NonNull
  public final LinearLayout unsubscribeItem;

  @NonNull
  public final TextView logoutButton;

  /**
   * Positional constructor whose arguments must follow the field order. Many of them share a type
   * (seven LinearLayouts, eight TextViews), so swapping two of them still compiles without
   * complaint.
   */
  public ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout changeAvatarItem, @NonNull ImageView avatar, @NonNull LinearLayout nicknameItem, @NonNull TextView nickname, @NonNull LinearLayout passwordItem, @NonNull TextView passwordLabel, @NonNull TextView passwordNotSetTip, @NonNull LinearLayout phoneItem, @NonNull TextView phone, @NonNull LinearLayout emailItem, @NonNull TextView email, @NonNull LinearLayout switchTeamItem, @NonNull TextView teamName, @NonNull TextView switchTeamButton, @NonNull LinearLayout unsubscribeItem, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.changeAvatarItem = changeAvatarItem;
    this.avatar = avatar;
    this.nicknameItem = nicknameItem;
    this.nickname = nickname;
    this.passwordItem = passwordItem;
    this.passwordLabel = passwordLabel;
    this.passwordNotSetTip = passwordNotSetTip;
    this.phoneItem = phoneItem;
    this.phone = phone;
    this.emailItem = emailItem;
    this.email = email;
    this.switchTeamItem = switchTeamItem;
    this.teamName = teamName;
    this.switchTeamButton = switchTeamButton;
    this.unsubscribeItem = unsubscribeItem;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placing getRoot into a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here keeps inflate returning the layout root rather than
    // parent. Attaching is done by hand below, which throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it carries the id that was not found.
    int id;
    // Each of the sixteen lookups breaks out of this block on null. Reaching the return means all
    // were found, and only a break reaches the throw.
    missingId: {
      id = R.id.changeAvatarItem;
      // findChildViewById searches the subtrees under rootView's children, and returns null if
      // rootView is not a ViewGroup.
      LinearLayout changeAvatarItem = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarItem == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nicknameItem;
      LinearLayout nicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (nicknameItem == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.passwordItem;
      LinearLayout passwordItem = ViewBindings.findChildViewById(rootView, id);
      if (passwordItem == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordNotSetTip;
      TextView passwordNotSetTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotSetTip == null) {
        break missingId;
      }

      id = R.id.phoneItem;
      LinearLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.emailItem;
      LinearLayout emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.switchTeamItem;
      LinearLayout switchTeamItem = ViewBindings.findChildViewById(rootView, id);
      if (switchTeamItem == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.switchTeamButton;
      TextView switchTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (switchTeamButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeItem;
      LinearLayout unsubscribeItem = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItem == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the message names logoutButton even though the
      // fifteen others were found.
      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a root of another type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, changeAvatarItem, avatar, nicknameItem, nickname, passwordItem, passwordLabel, passwordNotSetTip, phoneItem, phone, emailItem, email, switchTeamItem, teamName, switchTeamButton, unsubscribeItem, logoutButton);
    }
    // Resolves id to its full resource name, e.g. com.hb.zhiwenshouji:id/phone, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout lacking a required view; there is no fallback.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
