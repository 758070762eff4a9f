/*
 * Declares typed fields for the views of the private chat screen on top of ViewDataBinding, plus
 * static entry points that inflate or bind R.layout.private_chat_fragment. The inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component. They then delegate
 * to the deprecated overloads that do take one, and those call into ViewDataBinding. The class is
 * abstract, so a concrete subclass such as PrivateChatFragmentBindingImpl fills the fields through
 * the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.im.input.ViewImInput;
import com.weldeto.app.android.ui.LayoutButtonView;

public abstract class PrivateChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clFocus;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final Guideline glButtonCenter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFocusClose;

  /**
   * Despite its iv prefix, this is a TextView, so it carries text and not an image.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSharon;

  @NonNull
  public final ImageView ivSharonSingle;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final LayoutButtonView lbvFocus;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final ViewImInput viiInput;

  /**
   * _localFieldCount goes straight to the base class. Subclasses must pass the views in exactly
   * this parameter order, because each argument is cast from a slot chosen to match its position.
   */
  protected PrivateChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clButton, ConstraintLayout clFocus, ConstraintLayout clHeader,
      Guideline glButtonCenter, ImageView ivBack, ImageView ivFocusClose, TextView ivName,
      ImageView ivReport, ImageView ivSharon, ImageView ivSharonSingle, ImageView ivSquare,
      LayoutButtonView lbvFocus, RecyclerView rvList, SwipeRefreshLayout swipeList,
      ViewImInput viiInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clButton = clButton;
    this.clFocus = clFocus;
    this.clHeader = clHeader;
    this.glButtonCenter = glButtonCenter;
    this.ivBack = ivBack;
    this.ivFocusClose = ivFocusClose;
    this.ivName = ivName;
    this.ivReport = ivReport;
    this.ivSharon = ivSharon;
    this.ivSharonSingle = ivSharonSingle;
    this.ivSquare = ivSquare;
    this.lbvFocus = lbvFocus;
    this.rvList = rvList;
    this.swipeList = swipeList;
    this.viiInput = viiInput;
  }

  @NonNull
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; root and attachToRoot pass
    // through unchanged.
    return ViewDataBinding.<PrivateChatFragmentBinding>inflateInternal(inflater, R.layout.private_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the inflated tree detached and without layout params from
    // any parent.
    return ViewDataBinding.<PrivateChatFragmentBinding>inflateInternal(inflater, R.layout.private_chat_fragment, null, false, component);
  }

  public static PrivateChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, so view must come from
    // R.layout.private_chat_fragment for the cast to hold.
    return (PrivateChatFragmentBinding)bind(component, view, R.layout.private_chat_fragment);
  }
}
