/*
 * Binds DemandResearchActivity's WebView field web_demandresarch and wires the back view to its
 * back method. The back view is kept privately so unbind can remove its listener.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of DemandResearchActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class DemandResearchActivity_ViewBinding implements Unbinder {
  private DemandResearchActivity target;

  private View backView;

  public DemandResearchActivity_ViewBinding(DemandResearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandResearchActivity_ViewBinding(final DemandResearchActivity target, View source) {
    this.target = target;

    View view;
    // The field name and id are spelled web_demandresarch on both sides; the view must be a
    // WebView.
    target.web_demandresarch = Utils.findRequiredViewAsType(source, R.id.web_demandresarch, "field 'web_demandresarch'", WebView.class);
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
    DemandResearchActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_demandresarch = null;

    // Removing the listener stops the back view from holding the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
