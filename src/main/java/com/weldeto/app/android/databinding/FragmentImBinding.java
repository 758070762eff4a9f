/*
 * Declares the typed handle for the fragment_im layout: one final field per view with an id, plus
 * the bound ImViewModel. Instances come only from the static inflate and bind methods, which pass
 * the layout resource to ViewDataBinding; the concrete subclass chosen there supplies setViewModel
 * and the logic that updates views. Each overload without a component substitutes
 * DataBindingUtil's default component and forwards to the one that takes it, so every route ends
 * in the same internal inflate or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.im.ImViewModel;
import com.weldeto.app.android.ui.view.ViewLiveOperationIcon;

public abstract class FragmentImBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputOperate;

  @NonNull
  public final ViewLiveOperationIcon imageAdv;

  @NonNull
  public final ViewLiveOperationIcon imageHangUp;

  @NonNull
  public final ConstraintLayout imageReward;

  @NonNull
  public final ViewLiveOperationIcon imageShow;

  @NonNull
  public final ImageView ivHideChat;

  @NonNull
  public final ImageView ivRewardHint;

  @NonNull
  public final TextView layoutAt;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final SwipeRefreshLayout swipeChatList;

  /**
   * Set only through setViewModel in the subclass, which also raises a property change and
   * schedules a rebind; getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected ImViewModel mViewModel;

  /**
   * The subclass locates and casts each view before calling this, and _localFieldCount tells the
   * base class how many observable values it will register.
   */
  protected FragmentImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatList, ConstraintLayout clChat, ConstraintLayout clInput,
      ConstraintLayout clInputOperate, ViewLiveOperationIcon imageAdv,
      ViewLiveOperationIcon imageHangUp, ConstraintLayout imageReward,
      ViewLiveOperationIcon imageShow, ImageView ivHideChat, ImageView ivRewardHint,
      TextView layoutAt, ConstraintLayout layoutLive, SwipeRefreshLayout swipeChatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatList = chatList;
    this.clChat = clChat;
    this.clInput = clInput;
    this.clInputOperate = clInputOperate;
    this.imageAdv = imageAdv;
    this.imageHangUp = imageHangUp;
    this.imageReward = imageReward;
    this.imageShow = imageShow;
    this.ivHideChat = ivHideChat;
    this.ivRewardHint = ivRewardHint;
    this.layoutAt = layoutAt;
    this.layoutLive = layoutLive;
    this.swipeChatList = swipeChatList;
  }

  public abstract void setViewModel(@Nullable ImViewModel viewModel);

  @Nullable
  public ImViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_im and returns the binding that matches that layout, cast
    // to this type.
    return ViewDataBinding.<FragmentImBinding>inflateInternal(inflater, R.layout.fragment_im, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the result is not attached and its root gets no layout params from a
    // container, since LayoutInflater has none to resolve them against.
    return ViewDataBinding.<FragmentImBinding>inflateInternal(inflater, R.layout.fragment_im, null, false, component);
  }

  public static FragmentImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the implementation by the layout id; the cast assumes the view really
    // was inflated from fragment_im.
    return (FragmentImBinding)bind(component, view, R.layout.fragment_im);
  }
}
