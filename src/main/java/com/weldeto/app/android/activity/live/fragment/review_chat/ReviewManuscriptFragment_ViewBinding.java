/*
 * Binds ReviewManuscriptFragment's HtmlView and empty-layout fields from the inflated layout by
 * id, and unbind sets both back to null.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.HtmlView;

public class ReviewManuscriptFragment_ViewBinding implements Unbinder {
  private ReviewManuscriptFragment target;

  public ReviewManuscriptFragment_ViewBinding(ReviewManuscriptFragment target, View source) {
    this.target = target;

    target.manuscript = Utils.findRequiredViewAsType(source, R.id.manuscript, "field 'manuscript'", HtmlView.class);
    // Each lookup throws if the view is missing or has another type.
    target.manuscript_empty_layout = Utils.findRequiredViewAsType(source, R.id.manuscript_empty_layout, "field 'manuscript_empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReviewManuscriptFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manuscript = null;
    target.manuscript_empty_layout = null;
  }
}
