/*
 * Binds ReviewChatFragment's refresh layout and comment_list to their views and clears them on
 * unbind, so the fragment can use them only while bound.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of ReviewChatFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReviewChatFragment_ViewBinding implements Unbinder {
  private ReviewChatFragment target;

  public ReviewChatFragment_ViewBinding(final ReviewChatFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The list is bound from the comment_list id into the comment_list field; both names must
    // match the layout and the fragment.
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a second unbind be detected and rejected.
    this.target = null;

    target.mRefreshLayout = null;
    target.comment_list = null;
  }
}
