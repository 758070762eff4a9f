/*
 * View binding for the media player layout: it keeps the root ConstraintLayout and the cl_player
 * StyledPlayerView. inflate builds the layout and calls bind, which fails with a
 * NullPointerException naming the id if the player view cannot be found.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.weldeto.app.android.R;

public final class MediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView clPlayer;

  private MediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView clPlayer) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflation, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the missing view's id, for use in the error
    // message.
    missingId: {
      id = R.id.cl_player;
      StyledPlayerView clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so the layout's root must be of that type.
      return new MediaPlayerBinding((ConstraintLayout) rootView, clPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
