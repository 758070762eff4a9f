/*
 * Abstract data-binding holder for the message_private_fragment layout: it keeps six required
 * views and the bindable MessagePrivateViewModel, while a subclass supplies setViewModel and the
 * update logic. Every inflate overload funnels into ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads go through the base class bind with the same id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.message.MessagePrivateViewModel;

public abstract class MessagePrivateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNone;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivEditPrefix;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  /**
   * Written by the subclass's setViewModel and null until then, so getViewModel can return null.
   */
  @Bindable
  protected MessagePrivateViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected MessagePrivateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNone, ConstraintLayout clSearch, ImageView ivEditPrefix, ImageView ivNone,
      RecyclerView rvList, SwipeRefreshLayout swipeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNone = clNone;
    this.clSearch = clSearch;
    this.ivEditPrefix = ivEditPrefix;
    this.ivNone = ivNone;
    this.rvList = rvList;
    this.swipeList = swipeList;
  }

  public abstract void setViewModel(@Nullable MessagePrivateViewModel viewModel);

  @Nullable
  public MessagePrivateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessagePrivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePrivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding holders, attaching is left to inflateInternal, which receives
    // attachToRoot unchanged.
    return ViewDataBinding.<MessagePrivateFragmentBinding>inflateInternal(inflater, R.layout.message_private_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessagePrivateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePrivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessagePrivateFragmentBinding>inflateInternal(inflater, R.layout.message_private_fragment, null, false, component);
  }

  public static MessagePrivateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagePrivateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind is keyed by the layout id, and its result is cast to this type.
    return (MessagePrivateFragmentBinding)bind(component, view, R.layout.message_private_fragment);
  }
}
