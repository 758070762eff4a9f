/*
 * Holds the views of the pop_center_live_reward_receive layout: the ConstraintLayout root, a
 * Guideline and an ImageView. inflate builds the tree and passes it to bind. bind looks up the two
 * children and throws a NullPointerException naming the first absent one.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;

public final class PopCenterLiveRewardReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ImageView ivReward;

  private PopCenterLiveRewardReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glBottom, @NonNull ImageView ivReward) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glBottom = glBottom;
    this.ivReward = ivReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCenterLiveRewardReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterLiveRewardReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout parameters; attachToParent true adds the
    // view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_center_live_reward_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterLiveRewardReceiveBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // clRoot is the root itself, cast rather than searched for, so it can never be the missing
      // view. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, passed twice.
      return new PopCenterLiveRewardReceiveBinding((ConstraintLayout) rootView, clRoot, glBottom,
          ivReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
