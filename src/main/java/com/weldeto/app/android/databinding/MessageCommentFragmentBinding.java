/*
 * View binding for the message comment layout: it keeps the root FrameLayout, the cl_none layout
 * and its iv_none image, the rv_list RecyclerView and the swipe_list SwipeRefreshLayout. inflate
 * builds the layout and passes it to bind, which looks up the four views in a fixed order. The
 * first one missing ends the lookup, and a NullPointerException then names it, so the binding is
 * built only when every view is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class MessageCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNone;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private MessageCommentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNone, @NonNull ImageView ivNone, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeList) {
    this.rootView = rootView;
    this.clNone = clNone;
    this.ivNone = ivNone;
    this.rvList = rvList;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCommentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first view
    // that is missing, e.g. iv_none when cl_none is found but iv_none is not.
    missingId: {
      id = R.id.cl_none;
      ConstraintLayout clNone = ViewBindings.findChildViewById(rootView, id);
      if (clNone == null) {
        break missingId;
      }

      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a FrameLayout for the cast.
      return new MessageCommentFragmentBinding((FrameLayout) rootView, clNone, ivNone, rvList,
          swipeList);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
