/*
 * Gives typed access to the views of live_room_question_fragment. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.live_room_question_fragment, and those calls build the concrete subclass. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldeto.app.android.R;

/**
 * Data-binding base for live_room_question_fragment; it has no variables, only the question list
 * and its refresh layout.
 */
public abstract class LiveRoomQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  /**
   * Only subclasses call this constructor. _localFieldCount is the number of observable fields the
   * binding watches, and LiveRoomQuestionFragmentBindingImpl passes 0.
   */
  protected LiveRoomQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView questionList, SwipeRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
    this.srlList = srlList;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LiveRoomQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRoomQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomQuestionFragmentBinding>inflateInternal(inflater, R.layout.live_room_question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  @Deprecated
  public static LiveRoomQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomQuestionFragmentBinding>inflateInternal(inflater, R.layout.live_room_question_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LiveRoomQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveRoomQuestionFragmentBinding)bind(component, view, R.layout.live_room_question_fragment);
  }
}
