/*
 * Declares the data-binding base type for the im_file_fragment layout. It holds two image views,
 * three constraint layouts and a duration TextView, all set once by the constructor that a
 * subclass calls. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete binding registered for it. The overloads without a component fall back to
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.R;

public abstract class ImFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutFile;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutVideoPlay;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding; the views come from the subclass's mapped array.
   */
  protected ImFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFile, ImageView imageView3, ConstraintLayout layoutFile,
      ConstraintLayout layoutLoading, ConstraintLayout layoutVideoPlay, TextView tvVideoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFile = imageFile;
    this.imageView3 = imageView3;
    this.layoutFile = layoutFile;
    this.layoutLoading = layoutLoading;
    this.layoutVideoPlay = layoutVideoPlay;
    this.tvVideoDuration = tvVideoDuration;
  }

  @NonNull
  public static ImFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is handed to the layout inflater, which decides whether the
    // view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast assumes the binding built for im_file_fragment is this type.
    return ViewDataBinding.<ImFileFragmentBinding>inflateInternal(inflater, R.layout.im_file_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view is never attached here.
    return ViewDataBinding.<ImFileFragmentBinding>inflateInternal(inflater, R.layout.im_file_fragment, null, false, component);
  }

  public static ImFileFragmentBinding bind(@NonNull View view) {
    // The default component is used when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImFileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for im_file_fragment being an ImFileFragmentBinding.
    return (ImFileFragmentBinding)bind(component, view, R.layout.im_file_fragment);
  }
}
