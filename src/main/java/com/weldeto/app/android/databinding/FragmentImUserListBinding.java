/*
 * Holds final references to four views of the fragment_im_user_list layout and a nullable
 * ImUserListViewModel variable, and offers static factories that build an instance through the
 * androidx data binding library. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated overload. That overload hands
 * R.layout.fragment_im_user_list to the library, which returns the concrete subclass that
 * implements setViewModel.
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

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel;

public abstract class FragmentImUserListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView userList;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
   * null until a view model is assigned.
   */
  @Bindable
  protected ImUserListViewModel mViewModel;

  /**
   * Stores each view argument as given; _localFieldCount goes to the base class, which sizes its
   * table of observed fields from it.
   */
  protected FragmentImUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ImageView imageViewClose, TextView textTitle,
      RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.imageViewClose = imageViewClose;
    this.textTitle = textTitle;
    this.userList = userList;
  }

  public abstract void setViewModel(@Nullable ImUserListViewModel viewModel);

  @Nullable
  public ImUserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentImUserListBinding>inflateInternal(inflater, R.layout.fragment_im_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root carries no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentImUserListBinding>inflateInternal(inflater, R.layout.fragment_im_user_list, null, false, component);
  }

  public static FragmentImUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the library returning
    // this binding type for that layout id.
    return (FragmentImUserListBinding)bind(component, view, R.layout.fragment_im_user_list);
  }
}
