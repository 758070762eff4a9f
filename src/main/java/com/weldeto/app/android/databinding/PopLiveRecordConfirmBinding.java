/*
 * Inflates or wraps the pop_live_record_confirm layout and binds its root ConstraintLayout and
 * five descendants: an ImageFilterView, two ConstraintLayouts and two TextViews. inflate always
 * produces the tree detached, adds it to the parent only on request, and then calls bind. bind
 * resolves the ids in order and fails fast on the first absent one. An instance is never returned
 * with a null field.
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

public final class PopLiveRecordConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so the layout must use that
   * exact class or a subclass at iv_avatar for the typed lookup to fit.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final TextView textHit;

  @NonNull
  public final TextView textView4;

  /**
   * Reachable only through bind, which supplies each view after its null check.
   */
  private PopLiveRecordConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ConstraintLayout layoutCancel,
      @NonNull ConstraintLayout layoutConfirm, @NonNull TextView textHit,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutCancel = layoutCancel;
    this.layoutConfirm = layoutConfirm;
    this.textHit = textHit;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRecordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRecordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // The manual addView below then requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_live_record_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRecordConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is iv_avatar, layout_cancel, layout_confirm, textHit, textView4. If both
    // textHit and textView4 are absent, only textHit is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      ConstraintLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      ConstraintLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.textHit;
      TextView textHit = ViewBindings.findChildViewById(rootView, id);
      if (textHit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopLiveRecordConfirmBinding((ConstraintLayout) rootView, ivAvatar, layoutCancel,
          layoutConfirm, textHit, textView4);
    }
    // getResourceName turns the stored int into a package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
