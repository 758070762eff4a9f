/*
 * Looks up CoachDialogueActivity's X5WebView into its field and makes the back view call back();
 * unbind clears the field, detaches the listener and throws if called a second time.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.X5WebView;

/**
 * Binds the @BindView fields and @OnClick methods of CoachDialogueActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachDialogueActivity_ViewBinding implements Unbinder {
  private CoachDialogueActivity target;

  private View backView;

  public CoachDialogueActivity_ViewBinding(CoachDialogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachDialogueActivity_ViewBinding(final CoachDialogueActivity target, View source) {
    this.target = target;

    View view;
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.mX5WebView, "field 'mX5WebView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The listener captures target, so the back view keeps the activity reachable until unbind
    // sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CoachDialogueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the check above instead of
    // touching the already cleared views.
    this.target = null;

    target.mX5WebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
