/*
 * Gives typed access to the twelve views of the live_link_accept_fragment layout: five
 * ConstraintLayout containers, two guidelines, an avatar, a camera switch and three text views.
 * inflate loads the layout without letting the inflater attach it, adds it to the parent itself
 * when asked, and passes the root to bind. bind resolves every ID in a fixed order and constructs
 * the binding only when all twelve are found; otherwise it throws a NullPointerException naming
 * the first missing ID. The fields are final, so a binding keeps referring to the views found at
 * bind time.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class LiveLinkAcceptFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCamera;

  /**
   * clRoot is a view found by ID under the root, not the root itself; getRoot returns the separate
   * rootView field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout footerCancel;

  @NonNull
  public final ConstraintLayout footerConfirm;

  /**
   * Guidelines are required like any other view here, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageFilterView imageAvatar;

  @NonNull
  public final ConstraintLayout layoutFooter;

  /**
   * sCamera is the framework android.widget.Switch, so code holding this field must use that type,
   * not another switch class.
   */
  @NonNull
  public final Switch sCamera;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textHit;

  /**
   * The constructor is private and only bind calls it, after all twelve views have been found.
   */
  private LiveLinkAcceptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout footerCancel, @NonNull ConstraintLayout footerConfirm,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageFilterView imageAvatar,
      @NonNull ConstraintLayout layoutFooter, @NonNull Switch sCamera,
      @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull TextView textHit) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clRoot = clRoot;
    this.footerCancel = footerCancel;
    this.footerConfirm = footerConfirm;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageAvatar = imageAvatar;
    this.layoutFooter = layoutFooter;
    this.sCamera = sCamera;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textHit = textHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLinkAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLinkAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_link_accept_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLinkAcceptFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in id for the error
    // message below.
    missingId: {
      id = R.id.cl_camera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.footerCancel;
      ConstraintLayout footerCancel = ViewBindings.findChildViewById(rootView, id);
      if (footerCancel == null) {
        break missingId;
      }

      id = R.id.footerConfirm;
      ConstraintLayout footerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (footerConfirm == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageFilterView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.s_camera;
      Switch sCamera = ViewBindings.findChildViewById(rootView, id);
      if (sCamera == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.textHit;
      TextView textHit = ViewBindings.findChildViewById(rootView, id);
      if (textHit == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new LiveLinkAcceptFragmentBinding((ConstraintLayout) rootView, clCamera, clRoot,
          footerCancel, footerConfirm, glEnd, glStart, imageAvatar, layoutFooter, sCamera,
          textCancel, textConfirm, textHit);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
