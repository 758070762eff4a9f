/*
 * Abstract data-binding base for fragment_main. It holds ten typed view references and the
 * bindable MainViewModel, and leaves setViewModel to the generated subclass. The static inflate
 * and bind entry points pass the layout id and a binding component to ViewDataBinding, which
 * builds the concrete binding. The forms that take no component use DataBindingUtil's default
 * component.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.main.MainViewModel;
import com.weldeto.app.android.ui.editText.EditTextEmoji;

/**
 * Data-binding base for fragment_main; the view model is its one bindable variable.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final Button buttonTest2;

  @NonNull
  public final Button buttonTest3;

  @NonNull
  public final Button buttonTest4;

  @NonNull
  public final EditText editLiveId;

  @NonNull
  public final EditTextEmoji editToken;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final TextView mtv1;

  @NonNull
  public final TextView mtv2;

  /**
   * Written through the subclass's setViewModel; getViewModel returns it as is, which is null
   * until a view model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast from the subclass's mapped bindings.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button buttonTest, Button buttonTest2, Button buttonTest3, Button buttonTest4,
      EditText editLiveId, EditTextEmoji editToken, EditText etUserId, TextView mtv1,
      TextView mtv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonTest = buttonTest;
    this.buttonTest2 = buttonTest2;
    this.buttonTest3 = buttonTest3;
    this.buttonTest4 = buttonTest4;
    this.editLiveId = editLiveId;
    this.editToken = editToken;
    this.etUserId = etUserId;
    this.mtv1 = mtv1;
    this.mtv2 = mtv2;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of a fragment_main layout.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_main returning this layout's binding
    // class.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
