/*
 * Binds the view_demo_input layout. inflate builds the tree from R.layout.view_demo_input, and
 * bind looks up the emoji-capable edit field, the close image, the title container, two text views
 * and a spacer view. It returns a binding only when all six are found, and stops at the first
 * missing id with a NullPointerException that names it. The root must be a ConstraintLayout.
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
import com.weldeto.app.android.ui.editText.EditTextEmoji;

public final class ViewDemoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextEmoji etChat;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textView5;

  /**
   * This is held as a plain View, so no widget-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewInterval;

  private ViewDemoInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditTextEmoji etChat,
      @NonNull ImageView imageClose, @NonNull ConstraintLayout layoutTitle,
      @NonNull TextView textSend, @NonNull TextView textView5, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.imageClose = imageClose;
    this.layoutTitle = layoutTitle;
    this.textSend = textSend;
    this.textView5 = textView5;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_demo_input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // The lookups run from et_chat to view_interval, so if both image_close and text_send are
      // absent, the error names image_close, the first one reached.
      id = R.id.et_chat;
      EditTextEmoji etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ViewDemoInputBinding((ConstraintLayout) rootView, etChat, imageClose, layoutTitle,
          textSend, textView5, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
