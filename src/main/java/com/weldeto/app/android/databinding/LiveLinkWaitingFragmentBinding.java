/*
 * Gives typed access to four views of the live_link_waiting_fragment layout. inflate loads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind looks
 * up the avatar, footer and two text views in order and builds the binding only if all are found;
 * the first absent one ends binding with a NullPointerException naming its resource.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class LiveLinkWaitingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageAvatar;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final TextView textHit;

  @NonNull
  public final TextView textView4;

  private LiveLinkWaitingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageAvatar, @NonNull ConstraintLayout layoutFooter,
      @NonNull TextView textHit, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layoutFooter = layoutFooter;
    this.textHit = textHit;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLinkWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLinkWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches, and throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.live_link_waiting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLinkWaitingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's ID, so the message after the block
    // names it; all four found returns from inside.
    missingId: {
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

      id = R.id.textHit;
      TextView textHit = ViewBindings.findChildViewById(rootView, id);
      if (textHit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new LiveLinkWaitingFragmentBinding((ConstraintLayout) rootView, imageAvatar,
          layoutFooter, textHit, textView4);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
