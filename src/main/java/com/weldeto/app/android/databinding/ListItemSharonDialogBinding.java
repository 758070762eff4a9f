/*
 * Gives typed access to the views of the list_item_sharon_dialog layout by the same
 * inflate-then-bind path. inflate loads the layout detached, adds it to the parent only on
 * request, and bind checks each required child in turn. clRoot is not looked up like the others;
 * it is the root itself, so clRoot and getRoot return the same object. The first missing child
 * ends binding with a NullPointerException carrying its resource name.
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

public final class ListItemSharonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivChosen;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vInterval;

  /**
   * rootView and clRoot arrive as the same object from bind, so changes made through either field
   * affect one view.
   */
  private ListItemSharonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivChosen, @NonNull ImageView ivWord,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View vInterval) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivChosen = ivChosen;
    this.ivWord = ivWord;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vInterval = vInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSharonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSharonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.list_item_sharon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSharonDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup here: the root is cast directly, so this step can throw ClassCastException but
      // never takes the missing-ID path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_chosen;
      ImageView ivChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivChosen == null) {
        break missingId;
      }

      id = R.id.iv_word;
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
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

      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one, e.g. iv_chosen before v_interval.
      id = R.id.v_interval;
      View vInterval = ViewBindings.findChildViewById(rootView, id);
      if (vInterval == null) {
        break missingId;
      }

      return new ListItemSharonDialogBinding((ConstraintLayout) rootView, clRoot, ivChosen, ivWord,
          tvName, tvTime, vInterval);
    }
    // getResourceName turns the numeric id left by the failed check into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
