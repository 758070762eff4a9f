/*
 * Holds typed references to the eleven views of the list_item_question layout and offers the usual
 * inflate and bind factories. The layout declares no data variable, so there is no bean field or
 * setter. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding to build the concrete binding.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.ui.textView.TextViewEmoji;

public abstract class ListItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView imageAvatar;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextViewEmoji textContent;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final View view;

  @NonNull
  public final View viewInterval2;

  /**
   * Views arrive already resolved from the inflated layout; _localFieldCount is 0 in the concrete
   * class because nothing is observed.
   */
  protected ListItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView imageAvatar, ImageView imageDelete, ImageView imageEdit,
      ImageView imageView4, ConstraintLayout layoutFooter, ConstraintLayout layoutTitle,
      TextViewEmoji textContent, TextView textUser, TextView tvIndex, View view,
      View viewInterval2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageView4 = imageView4;
    this.layoutFooter = layoutFooter;
    this.layoutTitle = layoutTitle;
    this.textContent = textContent;
    this.textUser = textUser;
    this.tvIndex = tvIndex;
    this.view = view;
    this.viewInterval2 = viewInterval2;
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_question into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ListItemQuestionBinding>inflateInternal(inflater, R.layout.list_item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller gets a detached root and must add it to a
    // container.
    return ViewDataBinding.<ListItemQuestionBinding>inflateInternal(inflater, R.layout.list_item_question, null, false, component);
  }

  public static ListItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_item_question, so that ViewDataBinding maps it to
    // this type.
    return (ListItemQuestionBinding)bind(component, view, R.layout.list_item_question);
  }
}
