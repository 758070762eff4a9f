/*
 * Inflates or wraps the pop_live_record_waiting layout and binds its root ConstraintLayout and
 * four descendants: an ImageFilterView, a ConstraintLayout and two TextViews. Both inflate
 * overloads funnel into bind, which checks iv_waiting, layout_cancel, textHit and tv_cancel in
 * that order. A missing view ends the lookups at once and raises an exception naming that id, so
 * no instance ever has null fields.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class PopLiveRecordWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivWaiting;

  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final TextView textHit;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the single entry point; it stores the four checked views and the root as
   * given.
   */
  private PopLiveRecordWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivWaiting, @NonNull ConstraintLayout layoutCancel,
      @NonNull TextView textHit, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivWaiting = ivWaiting;
    this.layoutCancel = layoutCancel;
    this.textHit = textHit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRecordWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRecordWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and addView below does it instead. A null parent
    // combined with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.pop_live_record_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRecordWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves the failing id in place. For
    // example, a layout without tv_cancel passes three checks and breaks with id equal to
    // R.id.tv_cancel.
    missingId: {
      id = R.id.iv_waiting;
      ImageFilterView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      ConstraintLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.textHit;
      TextView textHit = ViewBindings.findChildViewById(rootView, id);
      if (textHit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout.
      return new PopLiveRecordWaitingBinding((ConstraintLayout) rootView, ivWaiting, layoutCancel,
          textHit, tvCancel);
    }
    // Converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
