/*
 * Binds the fragment_all_file layout, a LinearLayout root holding a FileExplorer and a TextView.
 * The inflate overloads create the tree, optionally add it to parent, and defer to bind. bind
 * resolves fileExplorer and then tvUpload and only then constructs the binding, so a missing child
 * surfaces as a NullPointerException naming its id.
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

import com.hb.select_file.explorer.FileExplorer;
import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_all_file: the LinearLayout root plus fileExplorer, tvUpload.
 */
public final class FragmentAllFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FileExplorer fileExplorer;

  @NonNull
  public final TextView tvUpload;

  public FragmentAllFileBinding(@NonNull LinearLayout rootView, @NonNull FileExplorer fileExplorer, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.fileExplorer = fileExplorer;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the result is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_file, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, in which case parent must be non-null for
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileExplorer;
      FileExplorer fileExplorer = ViewBindings.findChildViewById(rootView, id);
      if (fileExplorer == null) {
        break missingId;
      }

      // Checked after fileExplorer, so if both are missing only fileExplorer is reported.
      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new FragmentAllFileBinding((LinearLayout) rootView, fileExplorer, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
