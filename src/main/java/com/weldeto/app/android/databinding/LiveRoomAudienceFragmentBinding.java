/*
 * Declares the data-binding type for the live_room_audience_fragment layout: the close image, tab
 * layout and ViewPager2, plus one bindable variable holding the parent fragment. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID and a binding component, which is DataBindingUtil's default unless passed
 * in. Setting the variable is left to a concrete subclass.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment;

public abstract class LiveRoomAudienceFragmentBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can store it directly; read back through
   * getParentFragment.
   */
  @Bindable
  protected LiveRoomAudienceFragment mParentFragment;

  @NonNull
  public final ImageView imageViewClose2;

  @NonNull
  public final TabLayout tabList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
   * fields with it.
   */
  protected LiveRoomAudienceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose2, TabLayout tabList, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose2 = imageViewClose2;
    this.tabList = tabList;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the fragment and schedule a rebind; null is accepted.
   */
  public abstract void setParentFragment(@Nullable LiveRoomAudienceFragment parentFragment);

  @Nullable
  public LiveRoomAudienceFragment getParentFragment() {
    return mParentFragment;
  }

  @NonNull
  public static LiveRoomAudienceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomAudienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the overload below but with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomAudienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in one step, honouring parent
    // and attachToParent.
    return ViewDataBinding.<LiveRoomAudienceFragmentBinding>inflateInternal(inflater, R.layout.live_room_audience_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LiveRoomAudienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomAudienceFragmentBinding>inflateInternal(inflater, R.layout.live_room_audience_fragment, null, false, component);
  }

  @NonNull
  public static LiveRoomAudienceFragmentBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomAudienceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's ID and casts the result to
    // this type.
    return (LiveRoomAudienceFragmentBinding) bind(component, view, R.layout.live_room_audience_fragment);
  }
}
