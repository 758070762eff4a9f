/*
 * Binds the layout_live_room_icon layout. The top view doubles as clMask, and bind finds three
 * child views by id: imageIcon, iv_dot and textView. Lookups run in that order, and the instance
 * is built only when all three are present; otherwise bind throws, naming the first missing id.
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

public final class LayoutLiveRoomIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView textView;

  private LayoutLiveRoomIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask, @NonNull ImageView imageIcon, @NonNull ImageView ivDot,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.imageIcon = imageIcon;
    this.ivDot = ivDot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRoomIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment, when asked for, happens on the next
    // line, so the returned root is the layout's top view.
    View root = inflater.inflate(R.layout.layout_live_room_icon, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast for clMask throws ClassCastException before
   * any lookup.
   */
  @NonNull
  public static LayoutLiveRoomIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout clMask = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Example: if imageIcon is found but iv_dot is not, the break leaves id equal to
      // R.id.iv_dot, textView is never looked up, and the exception names iv_dot.
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded, so every field of the new instance is
      // non-null.
      return new LayoutLiveRoomIconBinding((ConstraintLayout) rootView, clMask, imageIcon, ivDot,
          textView);
    }
    // getResourceName converts the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
