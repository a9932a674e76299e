/*
 * Binds the activity_phone_param layout, a LinearLayout root with twenty-three named children.
 * They cover a back image, a background container, CPU, RAM and ROM groups each with a container,
 * icon and two texts, a description and a fit text, a diamond image, a radio group with two
 * buttons, a GradientColorTextView name, a RecyclerView and a FlexboxLayout. inflate creates the
 * tree and passes its root to bind. bind finds the children by ID in alphabetical field order and
 * returns a binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first missing resource in that order.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.GradientColorTextView;

/**
 * Binding for activity_phone_param: the LinearLayout root plus cloudPhoneParamBack, cloudPhoneParamBg, cloudPhoneParamCpu, cloudPhoneParamCpuContainer, cloudPhoneParamCpuIcon, cloudPhoneParamCpuText, cloudPhoneParamDes, cloudPhoneParamDiamond, cloudPhoneParamFit, cloudPhoneParamInstall, cloudPhoneParamInstallFree, cloudPhoneParamName, cloudPhoneParamNotInstall, cloudPhoneParamRam, cloudPhoneParamRamContainer, cloudPhoneParamRamIcon, cloudPhoneParamRamText, cloudPhoneParamRom, cloudPhoneParamRomContainer, cloudPhoneParamRomIcon, cloudPhoneParamRomText, cloudPhoneParamRv, cloudPhoneParamTagFlex.
 */
public final class ActivityPhoneParamBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so a root of another type
   * throws a ClassCastException after every child lookup has passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cloudPhoneParamBack;

  @NonNull
  public final LinearLayout cloudPhoneParamBg;

  @NonNull
  public final TextView cloudPhoneParamCpu;

  /**
   * The CPU, RAM and ROM groups each have their own container, icon and text fields. Each of the
   * twelve views needs a separate ID in the layout, or bind fails.
   */
  @NonNull
  public final LinearLayout cloudPhoneParamCpuContainer;

  @NonNull
  public final ImageView cloudPhoneParamCpuIcon;

  @NonNull
  public final TextView cloudPhoneParamCpuText;

  @NonNull
  public final TextView cloudPhoneParamDes;

  @NonNull
  public final ImageView cloudPhoneParamDiamond;

  @NonNull
  public final TextView cloudPhoneParamFit;

  /**
   * Bound separately from its two RadioButtons, cloudPhoneParamInstallFree and
   * cloudPhoneParamNotInstall. The group and both buttons must all be present for bind to succeed.
   */
  @NonNull
  public final RadioGroup cloudPhoneParamInstall;

  @NonNull
  public final RadioButton cloudPhoneParamInstallFree;

  /**
   * The type is the app's own GradientColorTextView. A view of another class under this ID fails
   * with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final GradientColorTextView cloudPhoneParamName;

  @NonNull
  public final RadioButton cloudPhoneParamNotInstall;

  @NonNull
  public final TextView cloudPhoneParamRam;

  @NonNull
  public final LinearLayout cloudPhoneParamRamContainer;

  @NonNull
  public final ImageView cloudPhoneParamRamIcon;

  @NonNull
  public final TextView cloudPhoneParamRamText;

  @NonNull
  public final TextView cloudPhoneParamRom;

  @NonNull
  public final LinearLayout cloudPhoneParamRomContainer;

  @NonNull
  public final ImageView cloudPhoneParamRomIcon;

  @NonNull
  public final TextView cloudPhoneParamRomText;

  @NonNull
  public final RecyclerView cloudPhoneParamRv;

  /**
   * The type is FlexboxLayout from the Google flexbox library. Child tags are not part of the
   * binding, so code that fills this container adds its children at runtime.
   */
  @NonNull
  public final FlexboxLayout cloudPhoneParamTagFlex;

  /**
   * Takes the twenty-four views in the same order bind finds them and stores each in its final
   * field without checking. Because many parameters share a type, such as the TextViews, swapping
   * two arguments would still compile but bind the wrong views.
   */
  public ActivityPhoneParamBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloudPhoneParamBack, @NonNull LinearLayout cloudPhoneParamBg, @NonNull TextView cloudPhoneParamCpu, @NonNull LinearLayout cloudPhoneParamCpuContainer, @NonNull ImageView cloudPhoneParamCpuIcon, @NonNull TextView cloudPhoneParamCpuText, @NonNull TextView cloudPhoneParamDes, @NonNull ImageView cloudPhoneParamDiamond, @NonNull TextView cloudPhoneParamFit, @NonNull RadioGroup cloudPhoneParamInstall, @NonNull RadioButton cloudPhoneParamInstallFree, @NonNull GradientColorTextView cloudPhoneParamName, @NonNull RadioButton cloudPhoneParamNotInstall, @NonNull TextView cloudPhoneParamRam, @NonNull LinearLayout cloudPhoneParamRamContainer, @NonNull ImageView cloudPhoneParamRamIcon, @NonNull TextView cloudPhoneParamRamText, @NonNull TextView cloudPhoneParamRom, @NonNull LinearLayout cloudPhoneParamRomContainer, @NonNull ImageView cloudPhoneParamRomIcon, @NonNull TextView cloudPhoneParamRomText, @NonNull RecyclerView cloudPhoneParamRv, @NonNull FlexboxLayout cloudPhoneParamTagFlex) {
    this.rootView = rootView;
    this.cloudPhoneParamBack = cloudPhoneParamBack;
    this.cloudPhoneParamBg = cloudPhoneParamBg;
    this.cloudPhoneParamCpu = cloudPhoneParamCpu;
    this.cloudPhoneParamCpuContainer = cloudPhoneParamCpuContainer;
    this.cloudPhoneParamCpuIcon = cloudPhoneParamCpuIcon;
    this.cloudPhoneParamCpuText = cloudPhoneParamCpuText;
    this.cloudPhoneParamDes = cloudPhoneParamDes;
    this.cloudPhoneParamDiamond = cloudPhoneParamDiamond;
    this.cloudPhoneParamFit = cloudPhoneParamFit;
    this.cloudPhoneParamInstall = cloudPhoneParamInstall;
    this.cloudPhoneParamInstallFree = cloudPhoneParamInstallFree;
    this.cloudPhoneParamName = cloudPhoneParamName;
    this.cloudPhoneParamNotInstall = cloudPhoneParamNotInstall;
    this.cloudPhoneParamRam = cloudPhoneParamRam;
    this.cloudPhoneParamRamContainer = cloudPhoneParamRamContainer;
    this.cloudPhoneParamRamIcon = cloudPhoneParamRamIcon;
    this.cloudPhoneParamRamText = cloudPhoneParamRamText;
    this.cloudPhoneParamRom = cloudPhoneParamRom;
    this.cloudPhoneParamRomContainer = cloudPhoneParamRomContainer;
    this.cloudPhoneParamRomIcon = cloudPhoneParamRomIcon;
    this.cloudPhoneParamRomText = cloudPhoneParamRomText;
    this.cloudPhoneParamRv = cloudPhoneParamRv;
    this.cloudPhoneParamTagFlex = cloudPhoneParamTagFlex;
  }

  /**
   * Returns the LinearLayout passed to the constructor, so the same root view is returned on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. No container layout params are applied and the root stays detached.
   */
  @NonNull
  public static ActivityPhoneParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns this layout's root, with parent used only for
    // layout params. The root is attached by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneParamBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. That skips the constructor call and every
    // remaining lookup, and leaves id set to the failed ID.
    missingId: {
      // Lookups follow alphabetical field order, not the on-screen order. That order decides which
      // ID is reported when several are missing: with cloudPhoneParamRam and cloudPhoneParamDes
      // both absent, the message names cloudPhoneParamDes, whose check runs first.
      id = R.id.cloudPhoneParamBack;
      ImageView cloudPhoneParamBack = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamBack == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamBg;
      LinearLayout cloudPhoneParamBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamBg == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamCpu;
      TextView cloudPhoneParamCpu = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamCpu == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamCpuContainer;
      LinearLayout cloudPhoneParamCpuContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamCpuContainer == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamCpuIcon;
      ImageView cloudPhoneParamCpuIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamCpuIcon == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamCpuText;
      TextView cloudPhoneParamCpuText = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamCpuText == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamDes;
      TextView cloudPhoneParamDes = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamDes == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamDiamond;
      ImageView cloudPhoneParamDiamond = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamDiamond == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamFit;
      TextView cloudPhoneParamFit = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamFit == null) {
        break missingId;
      }

      // The group is checked before its buttons. If cloudPhoneParamInstall and
      // cloudPhoneParamNotInstall are both missing, the error names cloudPhoneParamInstall.
      id = R.id.cloudPhoneParamInstall;
      RadioGroup cloudPhoneParamInstall = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamInstall == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamInstallFree;
      RadioButton cloudPhoneParamInstallFree = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamInstallFree == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamName;
      GradientColorTextView cloudPhoneParamName = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamName == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamNotInstall;
      RadioButton cloudPhoneParamNotInstall = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamNotInstall == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRam;
      TextView cloudPhoneParamRam = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRam == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRamContainer;
      LinearLayout cloudPhoneParamRamContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRamContainer == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRamIcon;
      ImageView cloudPhoneParamRamIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRamIcon == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRamText;
      TextView cloudPhoneParamRamText = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRamText == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRom;
      TextView cloudPhoneParamRom = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRom == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRomContainer;
      LinearLayout cloudPhoneParamRomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRomContainer == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRomIcon;
      ImageView cloudPhoneParamRomIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRomIcon == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRomText;
      TextView cloudPhoneParamRomText = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRomText == null) {
        break missingId;
      }

      id = R.id.cloudPhoneParamRv;
      RecyclerView cloudPhoneParamRv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamRv == null) {
        break missingId;
      }

      // Last of the twenty-three child lookups. Passing it is the only way to reach the
      // constructor call below.
      id = R.id.cloudPhoneParamTagFlex;
      FlexboxLayout cloudPhoneParamTagFlex = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneParamTagFlex == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout here,
      // after all children were found.
      return new ActivityPhoneParamBinding((LinearLayout) rootView, cloudPhoneParamBack, cloudPhoneParamBg, cloudPhoneParamCpu, cloudPhoneParamCpuContainer, cloudPhoneParamCpuIcon, cloudPhoneParamCpuText, cloudPhoneParamDes, cloudPhoneParamDiamond, cloudPhoneParamFit, cloudPhoneParamInstall, cloudPhoneParamInstallFree, cloudPhoneParamName, cloudPhoneParamNotInstall, cloudPhoneParamRam, cloudPhoneParamRamContainer, cloudPhoneParamRamIcon, cloudPhoneParamRamText, cloudPhoneParamRom, cloudPhoneParamRomContainer, cloudPhoneParamRomIcon, cloudPhoneParamRomText, cloudPhoneParamRv, cloudPhoneParamTagFlex);
    }
    // The resource name has the form package:id/entry. For example, a missing cloudPhoneParamRv
    // gives a message ending in its id/cloudPhoneParamRv entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
