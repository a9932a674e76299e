/*
 * Binds the activity_msg_notice_details layout to a title bar and a single text view. inflate
 * creates the tree and calls bind, which looks up both ids and throws when either is missing.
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
 * Binding for activity_msg_notice_details: the LinearLayout root plus b, the title bar
 * (R.id.titleBar), and c, the notice's text (R.id.tvContent), under the names
 * MsgNoticeDetailsActivity reads.
 */
public final class ActivityMsgNoticeDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar b;

  @NonNull
  public final TextView c;

  /**
   * b and c are stored in the order bind passes them: the TitleBar first, then the TextView.
   */
  public ActivityMsgNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar b, @NonNull TextView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root joins parent only through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNoticeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If R.id.titleBar is found but R.id.tvContent is not, id holds R.id.tvContent at the break,
      // and the exception message carries its resource name.
      id = R.id.titleBar;
      TitleBar b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ActivityMsgNoticeDetailsBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
