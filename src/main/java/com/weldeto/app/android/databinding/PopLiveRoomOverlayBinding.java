/*
 * Binds the pop_live_room_overlay layout, a ConstraintLayout root holding a single
 * TXCloudVideoView with ID video_view. Inflation and binding follow the same path as the other
 * bindings: inflate, then bind, then the private constructor.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.weldeto.app.android.R;

public final class PopLiveRoomOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView videoView;

  private PopLiveRoomOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    // The only child held. It is guaranteed non-null once bind returns.
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRoomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller must set LayoutParams when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRoomOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pop_live_room_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRoomOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When video_view is absent, the block exits with id still R.id.video_view, and the throw
    // below names it.
    missingId: {
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the given view to be a ConstraintLayout, or the cast throws ClassCastException.
      return new PopLiveRoomOverlayBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
