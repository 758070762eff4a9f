package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment;
import com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel;

/**
 * Data-binding base for confirm_dialog_fragment; the fragment and its view model are the bindable
 * variables (no view of the layout is used by id).
 */
public abstract class ConfirmDialogFragmentBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDialogFragment mFragment;

  @Bindable
  protected ConfirmDialogViewModel mViewModel;

  protected ConfirmDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable ConfirmDialogFragment fragment);

  @Nullable
  public ConfirmDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ConfirmDialogViewModel viewModel);

  @Nullable
  public ConfirmDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogFragmentBinding>inflateInternal(inflater, R.layout.confirm_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogFragmentBinding>inflateInternal(inflater, R.layout.confirm_dialog_fragment, null, false, component);
  }

  public static ConfirmDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmDialogFragmentBinding)bind(component, view, R.layout.confirm_dialog_fragment);
  }
}
