/*
 * Gives typed access to five views of live_room_reward_income_fragment: the data and empty panels,
 * the total panel and its text, and the list. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.live_room_reward_income_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;

/**
 * Data-binding base for live_room_reward_income_fragment; it has no variables.
 */
public abstract class LiveRoomRewardIncomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clNone;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTotal;

  /**
   * The view parameters are in alphabetical order of their names, not in layout order.
   * LiveRoomRewardIncomeFragmentBindingImpl passes 0 as _localFieldCount and supplies the views in
   * this order.
   */
  protected LiveRoomRewardIncomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clData, ConstraintLayout clNone,
      ConstraintLayout clTotal, RecyclerView rvList, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clData = clData;
    this.clNone = clNone;
    this.clTotal = clTotal;
    this.rvList = rvList;
    this.tvTotal = tvTotal;
  }

  /**
   * With attachToRoot true, the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LiveRoomRewardIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomRewardIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomRewardIncomeFragmentBinding>inflateInternal(inflater, R.layout.live_room_reward_income_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomRewardIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static LiveRoomRewardIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomRewardIncomeFragmentBinding>inflateInternal(inflater, R.layout.live_room_reward_income_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, and the result is cast to this type.
   */
  public static LiveRoomRewardIncomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomRewardIncomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveRoomRewardIncomeFragmentBinding)bind(component, view, R.layout.live_room_reward_income_fragment);
  }
}
