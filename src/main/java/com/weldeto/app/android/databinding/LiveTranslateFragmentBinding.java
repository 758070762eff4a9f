/*
 * View binding for the live translate fragment layout: it holds the root FrameLayout and the
 * crv_list CustomRecyclerView. inflate builds the layout and passes it to bind, which looks the
 * list up by id and throws if it is absent.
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

public final class LiveTranslateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView crvList;

  private LiveTranslateFragmentBinding(@NonNull FrameLayout rootView,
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
  public static LiveTranslateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.live_translate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTranslateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block means the lookup failed, and id still holds the id that was not
    // found.
    missingId: {
      id = R.id.crv_list;
      CustomRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout.
      return new LiveTranslateFragmentBinding((FrameLayout) rootView, crvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view through its resource name, for example a layout that has
    // no crv_list view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
