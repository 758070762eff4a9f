/*
 * Binds the image dialog layout, exposing its ConstraintLayout root, an image container and a
 * player container, a close icon, a zoomable SketchZoomImageView and a ViewMediaPlayer. Both
 * inflate overloads funnel into bind. bind looks up the five views in a fixed order and stops at
 * the first missing one, naming its id in a NullPointerException.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.panpf.sketch.zoom.SketchZoomImageView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.view.ViewMediaPlayer;

public final class ImageDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SketchZoomImageView ivImage;

  @NonNull
  public final ViewMediaPlayer tvvVideo;

  /**
   * Private, so each field is known to be non-null because bind checked it before calling this.
   */
  private ImageDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clPlayer,
      @NonNull ImageView ivClose, @NonNull SketchZoomImageView ivImage,
      @NonNull ViewMediaPlayer tvvVideo) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clPlayer = clPlayer;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvvVideo = tvvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; attachToParent then adds it manually and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception below.
    int id;
    // Lookups run in field order. Example: if both iv_close and iv_image are missing, the
    // exception names iv_close, the first one reached.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SketchZoomImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvv_video;
      ViewMediaPlayer tvvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvvVideo == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageDialogFragmentBinding((ConstraintLayout) rootView, clImage, clPlayer, ivClose,
          ivImage, tvvVideo);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
