/*
 * Holds the root of live_room_record_layout and three of its children. inflate inflates the layout
 * and then calls bind. bind looks up each child by id, in order, and builds the binding only when
 * all three are found. Otherwise it throws a NullPointerException that names the first missing id.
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

/**
 * Binds live_room_record_layout, the big record badge included in fragment_live_room as
 * iconRecordBig: its background area, the narrow button and the record time.
 */
public final class LiveRoomRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNarrow;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final TextView tvTime;

  private LiveRoomRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNarrow, @NonNull ConstraintLayout layoutBackground,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNarrow = ivNarrow;
    this.layoutBackground = layoutBackground;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout parameters,
    // and it is added by hand below. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.live_room_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed: if tv_time is
    // missing, the first two lookups pass and the message names tv_time.
    missingId: {
      id = R.id.iv_narrow;
      ImageView ivNarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNarrow == null) {
        break missingId;
      }

      id = R.id.layout_background;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new LiveRoomRecordLayoutBinding((ConstraintLayout) rootView, ivNarrow,
          layoutBackground, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
