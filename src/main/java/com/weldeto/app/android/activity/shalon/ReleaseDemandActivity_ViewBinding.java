/*
 * Binds ReleaseDemandActivity's container, list, hint text and content EditText into fields, and
 * routes clicks on three views to add(), release_btn() and back(). None of the three click views
 * is a field on the activity, so the binding keeps each one until unbind detaches its listener;
 * unbind may run once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of ReleaseDemandActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReleaseDemandActivity_ViewBinding implements Unbinder {
  private ReleaseDemandActivity target;

  private View addView;

  private View releaseBtnView;

  private View backView;

  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target) {
    // Lookups start at the decor view, so ids anywhere in the window are found once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDemandActivity_ViewBinding(final ReleaseDemandActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Each click view is looked up into the shared local view, then copied to its own field before
    // view is reassigned.
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_btn, "method 'release_btn'");
    releaseBtnView = view;
    // Clicks are ignored until a re-enable posted to the main thread runs, so a rapid double tap
    // on the release button calls release_btn() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any further call.
    this.target = null;

    target.parent = null;
    target.list = null;
    target.hit = null;
    target.content = null;

    addView.setOnClickListener(null);
    addView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
