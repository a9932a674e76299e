/*
 * Binds the adapter_select_video layout to typed references: three ImageViews, a plain View and a
 * TextView under a ConstraintLayout root. inflate creates the layout and always passes its root to
 * bind. bind finds each child by id in a fixed order and throws at the first one missing. getRoot
 * returns that root as the displayed view. It shares the iv, ivSelect, line and tvDuration ids
 * with the photo and duration bindings, and adds ivPlay.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterSelectVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field-to-id mapping in order: iv, ivPlay, ivSelect, line, tvDuration.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView selectIcon;

  /**
   * A plain View found by R.id.line, not a typed widget.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView durationText;

  /**
   * Assigns the five children without checks. Use bind to get an instance whose views were
   * confirmed to exist.
   */
  public AdapterSelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView playIcon, @NonNull ImageView selectIcon,
      @NonNull View lineView, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.playIcon = playIcon;
    this.selectIcon = selectIcon;
    this.lineView = lineView;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent. Adding to parent, if
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_select_video, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    // id tracks the lookup in progress. If ivPlay is missing, iv has already passed, and the
    // exception names ivPlay, not any later id.
    missingId: {
      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new AdapterSelectVideoBinding((ConstraintLayout) rootView, iconImage, playIcon,
          selectIcon, lineView, durationText);
    }
    // The message ends with the missing view's entry name, such as id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
