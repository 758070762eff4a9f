/*
 * Binds the view_demo_file layout. inflate builds the tree, and bind finds the emoji container,
 * the file container and three child views. Each of the three child views is wrapped in its own
 * LayoutLiveRoomFileBinding. bind returns only when every lookup succeeds; the first missing id
 * ends in a NullPointerException naming it. The root, cast to ConstraintLayout, serves as both
 * rootView and layoutInput.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class ViewDemoFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEmoji;

  /**
   * These are nested bindings, not views; use their getRoot or fields to reach the views inside
   * iconImg, iconSharon and iconVideo.
   */
  @NonNull
  public final LayoutLiveRoomFileBinding iconImg;

  @NonNull
  public final LayoutLiveRoomFileBinding iconSharon;

  @NonNull
  public final LayoutLiveRoomFileBinding iconVideo;

  @NonNull
  public final ConstraintLayout layoutFile;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  private ViewDemoFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEmoji, @NonNull LayoutLiveRoomFileBinding iconImg,
      @NonNull LayoutLiveRoomFileBinding iconSharon, @NonNull LayoutLiveRoomFileBinding iconVideo,
      @NonNull ConstraintLayout layoutFile, @NonNull ConstraintLayout layoutInput) {
    this.rootView = rootView;
    this.constraintEmoji = constraintEmoji;
    this.iconImg = iconImg;
    this.iconSharon = iconSharon;
    this.iconVideo = iconVideo;
    this.layoutFile = layoutFile;
    this.layoutInput = layoutInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attaching is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.view_demo_file, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.constraintEmoji;
      ConstraintLayout constraintEmoji = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmoji == null) {
        break missingId;
      }

      id = R.id.iconImg;
      // This is looked up as a plain View because it is wrapped by LayoutLiveRoomFileBinding.bind
      // right after the null check; id moves on to iconSharon only after that wrap.
      View iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }
      LayoutLiveRoomFileBinding binding_iconImg = LayoutLiveRoomFileBinding.bind(iconImg);

      id = R.id.iconSharon;
      View iconSharon = ViewBindings.findChildViewById(rootView, id);
      if (iconSharon == null) {
        break missingId;
      }
      LayoutLiveRoomFileBinding binding_iconSharon = LayoutLiveRoomFileBinding.bind(iconSharon);

      id = R.id.iconVideo;
      View iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }
      LayoutLiveRoomFileBinding binding_iconVideo = LayoutLiveRoomFileBinding.bind(iconVideo);

      id = R.id.layout_file;
      ConstraintLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      // There is no lookup, so this step cannot fail, but a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      ConstraintLayout layoutInput = (ConstraintLayout) rootView;

      return new ViewDemoFileBinding((ConstraintLayout) rootView, constraintEmoji, binding_iconImg,
          binding_iconSharon, binding_iconVideo, layoutFile, layoutInput);
    }
    // id still holds the lookup that failed, such as R.id.layout_file when that container is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
