/*
 * Inflates or wraps the pop_live_demo_show_word layout and binds its root ConstraintLayout and
 * four descendants: two ConstraintLayouts, an ImageView and a plain View. Both inflate overloads
 * hand the new tree to bind. bind checks cl_download, cl_preview, iv_close and v_interval in that
 * order. It returns a holder only when all four exist; otherwise it throws with the first missing
 * id.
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

import com.weldeto.app.android.R;

public final class PopLiveDemoShowWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as View, so whatever widget class sits at v_interval is accepted without a cast.
   */
  @NonNull
  public final View vInterval;

  private PopLiveDemoShowWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clPreview,
      @NonNull ImageView ivClose, @NonNull View vInterval) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clPreview = clPreview;
    this.ivClose = ivClose;
    this.vInterval = vInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveDemoShowWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveDemoShowWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. If attachToParent is true,
    // addView needs parent to be non-null, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_live_demo_show_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveDemoShowWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before the lookup. When the block breaks, id names the view that
    // failed, for example cl_preview when cl_download exists but cl_preview does not.
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_interval;
      View vInterval = ViewBindings.findChildViewById(rootView, id);
      if (vInterval == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new PopLiveDemoShowWordBinding((ConstraintLayout) rootView, clDownload, clPreview,
          ivClose, vInterval);
    }
    // The failing id becomes a resource name such as package:id/cl_preview for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
