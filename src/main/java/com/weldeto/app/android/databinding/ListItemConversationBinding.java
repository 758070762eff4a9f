/*
 * Binds the conversation row layout, exposing the count container, avatar, guideline and four text
 * views alongside the root. inflate creates the row detached, attaches it only when asked, and
 * passes it to bind. bind looks up each required child in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class ListItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCount;

  /**
   * Same object as rootView: bind assigns the root view itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glInfo;

  @NonNull
  public final ImageFilterView ifvAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ListItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glInfo, @NonNull ImageFilterView ifvAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.clRoot = clRoot;
    this.glInfo = glInfo;
    this.ifvAvatar = ifvAvatar;
    this.tvCount = tvCount;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the row and not the parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still names the view that was not
    // found. Lookups stop at the first miss, so later ids are never checked.
    int id;
    missingId: {
      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      // This is a cast rather than a lookup: if the root is not a ConstraintLayout, this line
      // throws ClassCastException before any later child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_info;
      Guideline glInfo = ViewBindings.findChildViewById(rootView, id);
      if (glInfo == null) {
        break missingId;
      }

      id = R.id.ifv_avatar;
      ImageFilterView ifvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ifvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListItemConversationBinding((ConstraintLayout) rootView, clCount, clRoot, glInfo,
          ifvAvatar, tvCount, tvMessage, tvName, tvTime);
    }
    // Turns the numeric id into its package-qualified resource name. For example, a failure at
    // gl_info puts that id's full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
