/*
 * Abstract binding for the reward-user layout: it exposes eight views as final fields and holds
 * the bound LiveRoomRewardUserViewModel. Its static inflate and bind factories turn
 * R.layout.live_room_reward_user_fragment into a binding through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those hand the layout id to the base class. Subclasses supply setViewModel, and getViewModel
 * reads back the stored model.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserViewModel;

public abstract class LiveRoomRewardUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected LiveRoomRewardUserViewModel mViewModel;

  /**
   * Receives views that the implementing class has already found in the inflated tree and keeps
   * them in final fields; the local field count tells the base class how many observable values it
   * must track.
   */
  protected LiveRoomRewardUserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCheck, ConstraintLayout clFooter,
      EditText editTextTextPersonName, ImageView imageView2, ImageView ivCheck,
      ConstraintLayout layoutFilter, RecyclerView rvList, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheck = clCheck;
    this.clFooter = clFooter;
    this.editTextTextPersonName = editTextTextPersonName;
    this.imageView2 = imageView2;
    this.ivCheck = ivCheck;
    this.layoutFilter = layoutFilter;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
  }

  /**
   * Implementations store the model and request a rebind so the views take up its values.
   */
  public abstract void setViewModel(@Nullable LiveRoomRewardUserViewModel viewModel);

  @Nullable
  public LiveRoomRewardUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveRoomRewardUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomRewardUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.live_room_reward_user_fragment and returns the binding for
    // its root; with attachToRoot false, root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<LiveRoomRewardUserFragmentBinding>inflateInternal(inflater, R.layout.live_room_reward_user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomRewardUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomRewardUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<LiveRoomRewardUserFragmentBinding>inflateInternal(inflater, R.layout.live_room_reward_user_fragment, null, false, component);
  }

  public static LiveRoomRewardUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomRewardUserFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id, so the view passed in must be the root of
    // this layout.
    return (LiveRoomRewardUserFragmentBinding)bind(component, view, R.layout.live_room_reward_user_fragment);
  }
}
