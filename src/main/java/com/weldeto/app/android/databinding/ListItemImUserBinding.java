/*
 * Declares the typed view fields and two bindable variables for the list_item_im_user layout: a
 * parent view model and a user bean. The setters are abstract, so a concrete subclass decides how
 * a new value triggers a rebind. The static inflate and bind methods pass through ViewDataBinding,
 * using the data binding library's default component unless one is given. The library's mapper
 * then supplies the concrete class for this layout. The getters return whatever the last setter
 * stored, or null before any set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean;
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel;

/**
 * Views with an ID but no expression, like constraintLayout4, are still exposed as fields, so
 * callers can reach them directly.
 */
public abstract class ListItemImUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView iconAt;

  @NonNull
  public final ImageView iconLink;

  @NonNull
  public final ImageView iconLinkCancel;

  @NonNull
  public final ImageView iconMute;

  @NonNull
  public final ImageView iconMuteCancel;

  @NonNull
  public final ImageView imageAnchor;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final ImageView imageMike;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final ConstraintLayout layoutAt;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutLink;

  @NonNull
  public final ConstraintLayout layoutMute;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTail;

  /**
   * Written only through setParentViewModel and read by the subclass while rebinding and when
   * dispatching clicks.
   */
  @Bindable
  protected ImUserListViewModel mParentViewModel;

  /**
   * The row's user; like the view model, it is read at rebind and click time, so replacing it
   * changes both what is shown and what clicks report.
   */
  @Bindable
  protected LiveRoomUserBean mBean;

  /**
   * _localFieldCount is the number of observable fields that the subclass registers with
   * ViewDataBinding; the views arrive already resolved from the inflated tree.
   */
  protected ListItemImUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ImageView iconAt, ImageView iconLink,
      ImageView iconLinkCancel, ImageView iconMute, ImageView iconMuteCancel, ImageView imageAnchor,
      ImageView imageDivider, ImageView imageMike, ImageFilterView imageView,
      ConstraintLayout layoutAt, ConstraintLayout layoutContent, ConstraintLayout layoutLink,
      ConstraintLayout layoutMute, TextView textName, TextView textTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.iconAt = iconAt;
    this.iconLink = iconLink;
    this.iconLinkCancel = iconLinkCancel;
    this.iconMute = iconMute;
    this.iconMuteCancel = iconMuteCancel;
    this.imageAnchor = imageAnchor;
    this.imageDivider = imageDivider;
    this.imageMike = imageMike;
    this.imageView = imageView;
    this.layoutAt = layoutAt;
    this.layoutContent = layoutContent;
    this.layoutLink = layoutLink;
    this.layoutMute = layoutMute;
    this.textName = textName;
    this.textTail = textTail;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and schedule a rebind, which a plain
   * field write would not do.
   */
  public abstract void setParentViewModel(ImUserListViewModel ParentViewModel);

  public ImUserListViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setBean(LiveRoomUserBean Bean);

  public LiveRoomUserBean getBean() {
    return mBean;
  }

  @NonNull
  public static ListItemImUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null; the returned binding's root is the
    // inflated layout either way.
    return ViewDataBinding.<ListItemImUserBinding>inflateInternal(inflater, R.layout.list_item_im_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no parent LayoutParams.
    return ViewDataBinding.<ListItemImUserBinding>inflateInternal(inflater, R.layout.list_item_im_user, null, false, component);
  }

  @NonNull
  public static ListItemImUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a list_item_im_user layout; the layout ID tells
    // the library which binding class to build.
    return (ListItemImUserBinding)bind(component, view, R.layout.list_item_im_user);
  }
}
