/*
 * Inflates the list_item_comment layout, or wraps a view that is already inflated, and binds eight
 * child views, two ConstraintLayouts, an ImageFilterView and five TextViews, to final public
 * fields. Unlike layouts whose top view serves as a field, here both cl_parent and cl_root are
 * looked up among the root's children. bind checks the ids in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first missing id.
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

public final class ListItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A child found by id, distinct from the private rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageFilterView ifvUserAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ListItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRoot,
      @NonNull ImageFilterView ifvUserAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvParent, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clRoot = clRoot;
    this.ifvUserAvatar = ifvUserAvatar;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvParent = tvParent;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters for the root. Attachment is done on the next line, so
    // root stays the layout's own top view, which bind then searches.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise a NullPointerException
    // is thrown here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only in the final return, so a non-ConstraintLayout root
   * throws ClassCastException after all eight lookups succeed.
   */
  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the missing view's id, while full success returns from inside the block.
    missingId: {
      // Order matters for the report. Example: if cl_parent, cl_root and ifv_user_avatar are found
      // but tv_comment is not, the break leaves id equal to R.id.tv_comment, and the four later
      // lookups never run.
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ifv_user_avatar;
      ImageFilterView ifvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ifvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The argument order must match the constructor's. Six parameters share the TextView or
      // ConstraintLayout type, so a swap would compile but bind the wrong view.
      return new ListItemCommentBinding((ConstraintLayout) rootView, clParent, clRoot, ifvUserAvatar,
          tvComment, tvDate, tvParent, tvTitle, tvUserName);
    }
    // getResourceName turns the failed int id into its full package, type and entry name, so the
    // message identifies the view as written.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever holds an instance with some
    // views unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
