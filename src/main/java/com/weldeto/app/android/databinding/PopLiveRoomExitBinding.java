/*
 * Wraps the pop_live_room_exit layout, whose root is a ConstraintLayout, and exposes eight child
 * views as final fields. The fields are three ConstraintLayouts, three ImageViews and two
 * TextViews. Both inflate methods route through bind, which finds each view by ID and either
 * returns a complete binding or throws.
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

public final class PopLiveRoomExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final ConstraintLayout clPip;

  /**
   * imageView11, imageView12 and textView8 keep the IDs imageView11, imageView12 and textView8
   * exactly as they appear in the layout.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvExit;

  /**
   * Private, so only a fully successful bind can create a binding.
   */
  private PopLiveRoomExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clExit,
      @NonNull ConstraintLayout clPip, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView ivClose, @NonNull TextView textView8,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clExit = clExit;
    this.clPip = clPip;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.ivClose = ivClose;
    this.textView8 = textView8;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRoomExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRoomExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against the parent without attaching it, so the returned view is the
    // layout root. It is then added below only on request.
    View root = inflater.inflate(R.layout.pop_live_room_exit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRoomExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is always set to the ID being searched for just before each lookup, so the throw after
    // this block reports exactly the view that failed.
    missingId: {
      // Order matters only for error reporting. For example, if both cl_pip and tv_exit are
      // missing, the message names cl_pip, because the block exits there.
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_exit;
      ConstraintLayout clExit = ViewBindings.findChildViewById(rootView, id);
      if (clExit == null) {
        break missingId;
      }

      id = R.id.cl_pip;
      ConstraintLayout clPip = ViewBindings.findChildViewById(rootView, id);
      if (clPip == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the given view is not a ConstraintLayout.
      return new PopLiveRoomExitBinding((ConstraintLayout) rootView, clBack, clExit, clPip,
          imageView11, imageView12, ivClose, textView8, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
