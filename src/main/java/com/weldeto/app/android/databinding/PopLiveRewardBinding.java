/*
 * Inflates or wraps the pop_live_reward layout and binds its root ConstraintLayout, an ImageView,
 * a TabLayout and a ViewPager2. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind checks iv_close, tl_title and vp_content in that order and throws on the
 * first one absent. A returned instance therefore always has all three views.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weldeto.app.android.R;

public final class PopLiveRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Called only from bind after the three lookups succeed.
   */
  private PopLiveRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TabLayout tlTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching is a separate step. attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.pop_live_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tl_title is missing, the block breaks with id equal to R.id.tl_title and vp_content is
    // never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new PopLiveRewardBinding((ConstraintLayout) rootView, ivClose, tlTitle, vpContent);
    }
    // Resolves the failing id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
