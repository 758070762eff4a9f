/*
 * Gives typed access to the fragment_im_emoji layout, whose only view with an id is a TableLayout,
 * and carries no variables. The inflate overloads without a component substitute DataBindingUtil's
 * default component and pass the layout id to ViewDataBinding.inflateInternal, while bind goes
 * through the base bind, which picks the implementation for that layout.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public abstract class FragmentImEmojiBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableEmoji;

  protected FragmentImEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout tableEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableEmoji = tableEmoji;
  }

  @NonNull
  public static FragmentImEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImEmojiBinding>inflateInternal(inflater, R.layout.fragment_im_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is not attached, and the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentImEmojiBinding>inflateInternal(inflater, R.layout.fragment_im_emoji, null, false, component);
  }

  public static FragmentImEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_im_emoji, since the base bind chooses
    // its implementation by that id.
    return (FragmentImEmojiBinding)bind(component, view, R.layout.fragment_im_emoji);
  }
}
