/*
 * Wraps the activity_phone_select layout, exposing a search input, a select-all row with its icon,
 * count text views, an expandable group list, a search result list and a confirm control. inflate
 * creates the tree and always routes it through bind. bind fetches each child by ID in a fixed
 * order, stops at the first missing one and throws with its resource name. Only a complete set of
 * views produces a binding, so every field is non-null once an instance exists. The binding itself
 * holds no state beyond these references.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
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
 * Binding for activity_phone_select: the LinearLayout root plus etSearch, llSelectAll, ivSelectAll, tvSelectedCount, tvTotalCount, elvGroups, rvSearch, btnConfirm, tvConfirmCount.
 */
public final class ActivityPhoneSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A LinearLayout nested under the root, separate from rootView even though both share a type.
   */
  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final ExpandableListView elvGroups;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available on this field.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvConfirmCount;

  /**
   * Stores references only; bind is responsible for having found each one before this runs.
   */
  public ActivityPhoneSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull LinearLayout llSelectAll, @NonNull ImageView ivSelectAll, @NonNull TextView tvSelectedCount, @NonNull TextView tvTotalCount, @NonNull ExpandableListView elvGroups, @NonNull RecyclerView rvSearch, @NonNull TextView btnConfirm, @NonNull TextView tvConfirmCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSelectAll = llSelectAll;
    this.ivSelectAll = ivSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalCount = tvTotalCount;
    this.elvGroups = elvGroups;
    this.rvSearch = rvSearch;
    this.btnConfirm = btnConfirm;
    this.tvConfirmCount = tvConfirmCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is not attached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means inflate returns the layout root, which is what bind
    // expects; attachment, if asked for, happens afterward on a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSelectBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID is still available after a break.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The llSelectAll field is matched by the resource ID ll_select_all.
      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.elvGroups;
      // Both elvGroups and rvSearch must exist in the layout; the binding only holds them and
      // leaves their visibility to the caller.
      ExpandableListView elvGroups = ViewBindings.findChildViewById(rootView, id);
      if (elvGroups == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmCount;
      TextView tvConfirmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      // All nine children were found; the root must itself be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityPhoneSelectBinding((LinearLayout) rootView, etSearch, llSelectAll, ivSelectAll, tvSelectedCount, tvTotalCount, elvGroups, rvSearch, btnConfirm, tvConfirmCount);
    }
    // Example: if ivSelectAll is absent, the block breaks after its lookup with id set to
    // R.id.ivSelectAll, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
