/*
 * Inflates the layout_im_contract_finish layout, or wraps a view that is already inflated, and
 * resolves its views into final public fields through bind. The top view itself serves as
 * clFinish, so bind makes only five child lookups. The instance is built only when all five
 * succeed; otherwise bind throws, naming the first missing id.
 */
package com.weldeto.app.android.databinding;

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

import com.weldeto.app.android.R;

public final class LayoutImContractFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root view, because bind sets it by casting rootView rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ImageView ivFinishCover;

  @NonNull
  public final ImageView ivFinishTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private LayoutImContractFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFinish, @NonNull ImageView ivFinishCover,
      @NonNull ImageView ivFinishTime, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clFinish = clFinish;
    this.ivFinishCover = ivFinishCover;
    this.ivFinishTime = ivFinishTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImContractFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImContractFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root its layout parameters. Attaching is
    // done afterwards, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.layout_im_contract_finish, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root: the cast that sets clFinish throws ClassCastException
   * otherwise, before any lookup runs.
   */
  @NonNull
  public static LayoutImContractFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout clFinish = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Ids are checked in this order. If iv_finish_cover exists but iv_finish_time does not, id
      // holds R.id.iv_finish_time when the break happens, and that name goes into the exception.
      id = R.id.iv_finish_cover;
      ImageView ivFinishCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishCover == null) {
        break missingId;
      }

      id = R.id.iv_finish_time;
      ImageView ivFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and clFinish arguments are the same view.
      return new LayoutImContractFinishBinding((ConstraintLayout) rootView, clFinish, ivFinishCover,
          ivFinishTime, tvName, tvStatus, tvTime);
    }
    // Reached only through a break. id then holds the failed lookup's id, which getResourceName
    // turns into a readable full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
