/*
 * Holds typed references to the views of the list_item_im_user_reward layout plus one bindable
 * LiveRoomUserBean. Its static factories either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand the layout id to ViewDataBinding so that it builds the
 * concrete binding. Setting the bean is left to a subclass, which stores it in mBean and schedules
 * a rebind; getBean only reads mBean back.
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

public abstract class ListItemImUserRewardBinding extends ViewDataBinding {
  @NonNull
  public final View imageDivider;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTail;

  /**
   * Written by the subclass's setBean. It stays null until a bean is set, and reading it through
   * getBean does not touch the views.
   */
  @Bindable
  protected LiveRoomUserBean mBean;

  /**
   * The view arguments arrive already resolved from the inflated layout; _localFieldCount is how
   * many observable fields the subclass watches, which is 0 in the concrete class.
   */
  protected ListItemImUserRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageDivider, ImageView ivAnchor, ImageFilterView ivAvatar, ImageView ivCheck,
      ImageView ivMike, ConstraintLayout layoutContent, TextView tvName, TextView tvTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDivider = imageDivider;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivMike = ivMike;
    this.layoutContent = layoutContent;
    this.tvName = tvName;
    this.tvTail = tvTail;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind, so the views update
   * on a later pass rather than inside this call.
   */
  public abstract void setBean(@Nullable LiveRoomUserBean bean);

  @Nullable
  public LiveRoomUserBean getBean() {
    return mBean;
  }

  @NonNull
  public static ListItemImUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ListItemImUserRewardBinding>inflateInternal(inflater, R.layout.list_item_im_user_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<ListItemImUserRewardBinding>inflateInternal(inflater, R.layout.list_item_im_user_reward, null, false, component);
  }

  public static ListItemImUserRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImUserRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding mapping this layout id to a binding of this type; a view
    // from another layout would not match.
    return (ListItemImUserRewardBinding)bind(component, view, R.layout.list_item_im_user_reward);
  }
}
