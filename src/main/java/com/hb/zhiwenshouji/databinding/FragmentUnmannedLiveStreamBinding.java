/*
 * Holds typed references to the views of fragment_unmanned_live_stream so callers need no repeated
 * lookups. inflate builds the layout and hands its root to bind. bind finds each required child
 * once and passes them all to the constructor, which only stores what it is given. A missing child
 * stops binding with an exception that names that view's resource.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_unmanned_live_stream: the LinearLayout root plus swipeRefresh, layPushing, tvVideoName, tvVideoSize, layMinorVideo, tvMinorName, tvMinorSize, btnDelete, layEmpty, tvCloudDrive, btnUpload, rvVideos.
 */
public final class FragmentUnmannedLiveStreamBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the given root to LinearLayout to get it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout layPushing;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final LinearLayout layMinorVideo;

  @NonNull
  public final TextView tvMinorName;

  @NonNull
  public final TextView tvMinorSize;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final TextView tvCloudDrive;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Takes views that were already found; going through bind ensures that none of them is null.
   */
  public FragmentUnmannedLiveStreamBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout layPushing, @NonNull TextView tvVideoName, @NonNull TextView tvVideoSize, @NonNull LinearLayout layMinorVideo, @NonNull TextView tvMinorName, @NonNull TextView tvMinorSize, @NonNull TextView btnDelete, @NonNull LinearLayout layEmpty, @NonNull TextView tvCloudDrive, @NonNull TextView btnUpload, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.layPushing = layPushing;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
    this.layMinorVideo = layMinorVideo;
    this.tvMinorName = tvMinorName;
    this.tvMinorSize = tvMinorSize;
    this.btnDelete = btnDelete;
    this.layEmpty = layEmpty;
    this.tvCloudDrive = tvCloudDrive;
    this.btnUpload = btnUpload;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnmannedLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnmannedLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so that parent's layout params apply, but the inflater never
    // attaches it; attaching happens below only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_unmanned_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnmannedLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // naming the first missing view. For example, if layEmpty is absent, swipe_refresh through
    // btnDelete are found, id still holds R.id.layEmpty, and the exception names that view.
    missingId: {
      id = R.id.swipe_refresh;
      // findChildViewById searches all descendants of rootView, so views nested inside
      // swipe_refresh or other containers are found as well.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.layPushing;
      LinearLayout layPushing = ViewBindings.findChildViewById(rootView, id);
      if (layPushing == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoSize;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.layMinorVideo;
      LinearLayout layMinorVideo = ViewBindings.findChildViewById(rootView, id);
      if (layMinorVideo == null) {
        break missingId;
      }

      id = R.id.tvMinorName;
      TextView tvMinorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorName == null) {
        break missingId;
      }

      id = R.id.tvMinorSize;
      TextView tvMinorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorSize == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.tvCloudDrive;
      TextView tvCloudDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudDrive == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the cast still throws if the layout's
      // root is not a LinearLayout.
      return new FragmentUnmannedLiveStreamBinding((LinearLayout) rootView, swipeRefresh, layPushing, tvVideoName, tvVideoSize, layMinorVideo, tvMinorName, tvMinorSize, btnDelete, layEmpty, tvCloudDrive, btnUpload, rvVideos);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
