/*
 * Abstract binding for the live-room user list layout: it exposes the filter EditText, an image,
 * the filter bar and the user RecyclerView, and it holds the bound ImUserListViewModel. The static
 * inflate and bind overloads without a component pass DataBindingUtil's default component on, and
 * the remaining overloads give R.layout.live_room_user_list_fragment to ViewDataBinding to build
 * the binding.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel;

public abstract class LiveRoomUserListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final RecyclerView userList;

  /**
   * Model last stored by setViewModel; getViewModel returns it, and it stays null until one is
   * set.
   */
  @Bindable
  protected ImUserListViewModel mViewModel;

  /**
   * Keeps views that the implementing class found in the inflated tree; _localFieldCount sizes the
   * base class's table of observed values.
   */
  protected LiveRoomUserListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextTextPersonName, ImageView imageView2,
      ConstraintLayout layoutFilter, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTextPersonName = editTextTextPersonName;
    this.imageView2 = imageView2;
    this.layoutFilter = layoutFilter;
    this.userList = userList;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ImUserListViewModel viewModel);

  @Nullable
  public ImUserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveRoomUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<LiveRoomUserListFragmentBinding>inflateInternal(inflater, R.layout.live_room_user_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomUserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<LiveRoomUserListFragmentBinding>inflateInternal(inflater, R.layout.live_room_user_list_fragment, null, false, component);
  }

  public static LiveRoomUserListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomUserListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (LiveRoomUserListFragmentBinding)bind(component, view, R.layout.live_room_user_list_fragment);
  }
}
