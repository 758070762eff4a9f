/*
 * Binds the fragment_pop_live_announce layout, exposing its FrameLayout root and the
 * CustomRecyclerView with id crv_list. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the id if that list view is missing.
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

public final class FragmentPopLiveAnnounceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView crvList;

  private FragmentPopLiveAnnounceBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPopLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned. If attachToParent is true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_pop_live_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopLiveAnnounceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception below.
    int id;
    // The only lookup here is crv_list, so it is the only id the exception can report.
    missingId: {
      id = R.id.crv_list;
      CustomRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPopLiveAnnounceBinding((FrameLayout) rootView, crvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
