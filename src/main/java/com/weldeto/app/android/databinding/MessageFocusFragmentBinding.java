/*
 * Wraps the message_focus_fragment layout, whose root is a FrameLayout, and exposes its one
 * required child, a CustomRecyclerView. Callers either go through inflate, which always ends in
 * bind, or pass an already inflated root to bind directly. bind checks the child and only then
 * builds the holder, so every instance has a non-null list.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.view.CustomRecyclerView;

public final class MessageFocusFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView crvList;

  private MessageFocusFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView crvList) {
    this.rootView = rootView;
    this.crvList = crvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters
    // and attaching is done by hand below. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.message_focus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFocusFragmentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.crv_list;
      CustomRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      return new MessageFocusFragmentBinding((FrameLayout) rootView, crvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
