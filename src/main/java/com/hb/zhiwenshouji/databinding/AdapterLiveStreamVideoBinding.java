/*
 * Gives typed access to the views of the adapter_live_stream_video layout: a ConstraintLayout root
 * holding one ImageView, one LinearLayout and five TextViews. Either inflate overload builds the
 * tree and passes it to bind, and bind can also take a tree inflated elsewhere. bind finds every
 * child by id before it calls the constructor, so a binding it returns has no null field; a single
 * missing view makes the whole call throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

public final class AdapterLiveStreamVideoBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPushing;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView tvDeleteVideo;

  @NonNull
  public final TextView tvPushing;

  @NonNull
  public final TextView tvPushingName;

  @NonNull
  public final TextView tvPushingSize;

  @NonNull
  public final TextView tvStartPushLiveStream;

  /**
   * Stores the views as given and checks none of them; the guarantee that each exists under
   * rootView comes only from bind.
   */
  public AdapterLiveStreamVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPushing, @NonNull LinearLayout operationLayout,
      @NonNull TextView tvDeleteVideo, @NonNull TextView tvPushing,
      @NonNull TextView tvPushingName, @NonNull TextView tvPushingSize,
      @NonNull TextView tvStartPushLiveStream) {
    this.rootView = rootView;
    this.ivPushing = ivPushing;
    this.operationLayout = operationLayout;
    this.tvDeleteVideo = tvDeleteVideo;
    this.tvPushing = tvPushing;
    this.tvPushingName = tvPushingName;
    this.tvPushingSize = tvPushingSize;
    this.tvStartPushLiveStream = tvStartPushLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container from which to build layout params for the
   * root.
   */
  @NonNull
  public static AdapterLiveStreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params, with attachToRoot false; addView
   * attaches afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static AdapterLiveStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_live_stream_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in field order and leaves the block at the first one not found. If ivPushing
   * is present but operationLayout is not, id stays R.id.operationLayout, the five later lookups
   * never run, and only that view is named.
   */
  @NonNull
  public static AdapterLiveStreamVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivPushing;
      ImageView ivPushing = ViewBindings.findChildViewById(rootView, id);
      if (ivPushing == null) {
        break missingId;
      }

      id = R.id.operationLayout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteVideo;
      TextView tvDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideo == null) {
        break missingId;
      }

      id = R.id.tvPushing;
      TextView tvPushing = ViewBindings.findChildViewById(rootView, id);
      if (tvPushing == null) {
        break missingId;
      }

      id = R.id.tvPushingName;
      TextView tvPushingName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushingName == null) {
        break missingId;
      }

      id = R.id.tvPushingSize;
      TextView tvPushingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPushingSize == null) {
        break missingId;
      }

      id = R.id.tvStartPushLiveStream;
      TextView tvStartPushLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPushLiveStream == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view.
      return new AdapterLiveStreamVideoBinding((ConstraintLayout) rootView, ivPushing,
          operationLayout, tvDeleteVideo, tvPushing, tvPushingName, tvPushingSize,
          tvStartPushLiveStream);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
