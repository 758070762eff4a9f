/*
 * Declares the data-binding type for the live_room_online_fragment layout: a fragment container,
 * the close image, a ConstraintLayout named tabList and a text view, plus one bindable
 * parent-fragment variable. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, using
 * DataBindingUtil's default component unless one is given. A concrete subclass supplies
 * setParentFragment.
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
import androidx.fragment.app.FragmentContainerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment;

public abstract class LiveRoomOnlineFragmentBinding extends ViewDataBinding {
  /**
   * Protected so an implementing subclass can assign it; exposed through getParentFragment.
   */
  @Bindable
  protected LiveRoomOnlineFragment mParentFragment;

  @NonNull
  public final FragmentContainerView fragmentList;

  @NonNull
  public final ImageView imageViewClose2;

  /**
   * Despite its name, tabList is a ConstraintLayout in this layout, not a tab widget.
   */
  @NonNull
  public final ConstraintLayout tabList;

  @NonNull
  public final TextView textView2;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four views are stored as final fields.
   */
  protected LiveRoomOnlineFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentList, ImageView imageViewClose2,
      ConstraintLayout tabList, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentList = fragmentList;
    this.imageViewClose2 = imageViewClose2;
    this.tabList = tabList;
    this.textView2 = textView2;
  }

  /**
   * Left to the implementation, which is expected to store the value and request a rebind; null is
   * allowed.
   */
  public abstract void setParentFragment(@Nullable LiveRoomOnlineFragment parentFragment);

  @Nullable
  public LiveRoomOnlineFragment getParentFragment() {
    return mParentFragment;
  }

  @NonNull
  public static LiveRoomOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload below with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding, attaching to parent only when
    // attachToParent is true.
    return ViewDataBinding.<LiveRoomOnlineFragmentBinding>inflateInternal(inflater, R.layout.live_room_online_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LiveRoomOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<LiveRoomOnlineFragmentBinding>inflateInternal(inflater, R.layout.live_room_online_fragment, null, false, component);
  }

  @NonNull
  public static LiveRoomOnlineFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomOnlineFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's protected static bind with this layout's ID and casts the result to
    // this type.
    return (LiveRoomOnlineFragmentBinding) bind(component, view, R.layout.live_room_online_fragment);
  }
}
