/*
 * Binds the focus row layout: the avatar, two LayoutButtonView buttons, and the date and name text
 * views, with a ConstraintLayout root. Callers either inflate it or call bind on an existing row
 * view; inflate creates the row detached, adds it to the parent if asked, and then binds it. bind
 * resolves every child before it constructs the object, so an instance never holds a partial set
 * of views.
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
import com.weldeto.app.android.ui.LayoutButtonView;

public final class ListItemFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvAvatar;

  @NonNull
  public final LayoutButtonView lbvDone;

  @NonNull
  public final LayoutButtonView lbvFollow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ListItemFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvAvatar, @NonNull LayoutButtonView lbvDone,
      @NonNull LayoutButtonView lbvFollow, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ifvAvatar = ifvAvatar;
    this.lbvDone = lbvDone;
    this.lbvFollow = lbvFollow;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflation itself never attaches, so the view
    // returned is the row root that bind expects.
    View root = inflater.inflate(R.layout.list_item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFocusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, done, follow, date, name; the first one that is absent
    // exits the block with id still set to it.
    missingId: {
      id = R.id.ifv_avatar;
      ImageFilterView ifvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ifvAvatar == null) {
        break missingId;
      }

      id = R.id.lbv_done;
      LayoutButtonView lbvDone = ViewBindings.findChildViewById(rootView, id);
      if (lbvDone == null) {
        break missingId;
      }

      id = R.id.lbv_follow;
      LayoutButtonView lbvFollow = ViewBindings.findChildViewById(rootView, id);
      if (lbvFollow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout, even
      // when every child was found.
      return new ListItemFocusBinding((ConstraintLayout) rootView, ifvAvatar, lbvDone, lbvFollow,
          tvDate, tvName);
    }
    // The thrown NullPointerException carries the missing view's resource name rather than its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
