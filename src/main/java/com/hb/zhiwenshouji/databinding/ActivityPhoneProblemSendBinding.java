/*
 * Wraps the activity_phone_problem_send layout, exposing its back image, two text views, three
 * text inputs, a photo list and a send control as typed fields. inflate creates the tree and hands
 * it to bind, which finds each child by ID in a fixed order. The first missing child ends the
 * search and raises an exception naming that ID; otherwise a binding with all references filled is
 * returned. Instances share no state beyond the views they point to.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for activity_phone_problem_send: the LinearLayout root plus ivBack, tvRemark, tvAlias, etDesc, etPhone, etGoogle, rvPhoto, tvSend.
 */
public final class ActivityPhoneProblemSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etGoogle;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvSend;

  /**
   * Only stores references; callers normally get instances from bind, which has already checked
   * each view for null.
   */
  public ActivityPhoneProblemSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvRemark, @NonNull TextView tvAlias, @NonNull EditText etDesc, @NonNull EditText etPhone, @NonNull EditText etGoogle, @NonNull RecyclerView rvPhoto, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRemark = tvRemark;
    this.tvAlias = tvAlias;
    this.etDesc = etDesc;
    this.etPhone = etPhone;
    this.etGoogle = etGoogle;
    this.rvPhoto = rvPhoto;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneProblemSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneProblemSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it
    // manually when requested; parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_phone_problem_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneProblemSendBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The ivBack field is matched by the resource ID iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.etDesc;
      // findChildViewById is generic and the result type comes from this declaration, so a widget
      // of another type in the XML fails with ClassCastException at this assignment rather than
      // the null check.
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etGoogle;
      EditText etGoogle = ViewBindings.findChildViewById(rootView, id);
      if (etGoogle == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All eight children were found; the root itself must be a LinearLayout or the cast throws.
      return new ActivityPhoneProblemSendBinding((LinearLayout) rootView, ivBack, tvRemark, tvAlias, etDesc, etPhone, etGoogle, rvPhoto, tvSend);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view, for example one ending in id/etGoogle if that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
