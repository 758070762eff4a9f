/*
 * Holds the views of the pop_live_advertisement layout: a ConstraintLayout root with a
 * ConstraintLayout, two ImageViews and a SketchZoomImageView from the Sketch library. inflate
 * creates the layout and routes it through bind, which resolves each child beneath the root and
 * throws if one is absent. As a result, every field of a built holder is non-null.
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

public final class PopLiveAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final SketchZoomImageView ivImg;

  private PopLiveAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownload, @NonNull SketchZoomImageView ivImg) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout parameters; attachToParent true adds the
    // view by hand and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pop_live_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveAdvertisementBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    // Order is cl_download, iv_close, iv_download, iv_img. Each result is typed by assignment, so
    // a view with id iv_img of another class throws ClassCastException rather than the
    // missing-view error.
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SketchZoomImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new PopLiveAdvertisementBinding((ConstraintLayout) rootView, clDownload, ivClose,
          ivDownload, ivImg);
    }
    // id holds the id that failed, e.g. R.id.iv_close when cl_download was found but iv_close was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
