/*
 * Binds CommentActivity's content and count fields and two click-only views. The comment view
 * calls comment_btn and back_layout calls back, each through a debouncing listener. Both clickable
 * views are kept privately so unbind can detach their listeners after nulling the two fields.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CommentActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View commentView;

  private View backLayoutView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The comment view has no field, only a handler, so it is kept in commentView for unbind.
    view = Utils.findRequiredView(source, R.id.comment, "method 'comment_btn'");
    commentView = view;
    // The debouncing listener ignores a repeat tap that arrives right after one it has handled, so
    // a quick double tap runs comment_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.count = null;

    // Listeners are removed so the views stop referring to the activity.
    commentView.setOnClickListener(null);
    commentView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
