/*
 * Holds typed references to the views of the list_item_live_demo layout and a bindable LiveDemoVo,
 * with static factories that inflate the layout or attach to an already inflated view. Overloads
 * without a component route through DataBindingUtil's default component to the deprecated
 * overloads, which give the layout id to ViewDataBinding to build the concrete binding. The
 * subclass implements setBean; getBean returns the last stored mBean.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.im.view.ImFileView;
import com.weldeto.app.android.ui.textView.TextViewEmoji;
import com.weldeto.app.android.vo.live.LiveDemoVo;

public abstract class ListItemLiveDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSharon;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ImFileView ifvFile;

  @NonNull
  public final TextView tvSharon;

  @NonNull
  public final TextViewEmoji tvText;

  /**
   * Written by the subclass's setBean, and null until then.
   */
  @Bindable
  protected LiveDemoVo mBean;

  /**
   * The views come already resolved from the layout; _localFieldCount is how many observable
   * fields the subclass watches, which is 0 here.
   */
  protected ListItemLiveDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clSharon, ConstraintLayout clText,
      ImFileView ifvFile, TextView tvSharon, TextViewEmoji tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clSharon = clSharon;
    this.clText = clText;
    this.ifvFile = ifvFile;
    this.tvSharon = tvSharon;
    this.tvText = tvText;
  }

  public abstract void setBean(@Nullable LiveDemoVo bean);

  @Nullable
  public LiveDemoVo getBean() {
    return mBean;
  }

  @NonNull
  public static ListItemLiveDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_live_demo into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ListItemLiveDemoBinding>inflateInternal(inflater, R.layout.list_item_live_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the root view detached for the caller to place.
    return ViewDataBinding.<ListItemLiveDemoBinding>inflateInternal(inflater, R.layout.list_item_live_demo, null, false, component);
  }

  public static ListItemLiveDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_live_demo, so that ViewDataBinding
    // maps it to this type.
    return (ListItemLiveDemoBinding)bind(component, view, R.layout.list_item_live_demo);
  }
}
