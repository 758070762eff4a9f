/*
 * Binds the fragment_live_room_demo layout to typed fields without data binding or a view model.
 * inflate builds the view tree and passes its root to bind, which looks up six required child
 * views by id and builds an instance, or throws naming the first id not found. The root must be a
 * FrameLayout, and getRoot returns it.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.view.CustomRecyclerView;

public final class FragmentLiveRoomDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to FrameLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final CustomRecyclerView crvList;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivLoading;

  private FragmentLiveRoomDemoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clInputContent, @NonNull CustomRecyclerView crvList,
      @NonNull ImageView ivFile, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.clInput = clInput;
    this.clInputContent = clInputContent;
    this.crvList = crvList;
    this.ivFile = ivFile;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view itself; parent
    // must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_live_room_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomDemoBinding bind(@NonNull View rootView) {
    // Holds the id currently sought so the failure path after the block can report which view was
    // missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, so only the
    // first missing id in lookup order is reported.
    missingId: {
      id = R.id.cl_file;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_input_content;
      ConstraintLayout clInputContent = ViewBindings.findChildViewById(rootView, id);
      if (clInputContent == null) {
        break missingId;
      }

      id = R.id.crv_list;
      CustomRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new FragmentLiveRoomDemoBinding((FrameLayout) rootView, clFile, clInput,
          clInputContent, crvList, ivFile, ivLoading);
    }
    // getResourceName turns the numeric id into its resource name; for example, if only iv_file is
    // absent, the message names the iv_file resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
