/*
 * Connects ReviewDemoFragment to its inflated layout: the constructor finds five views by id and
 * stores them in the fragment's fields, then routes clicks on word_view_back and title_layout to
 * the fragment's methods of the same names. unbind reverses this, clearing the fields and
 * detaching both listeners.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class ReviewDemoFragment_ViewBinding implements Unbinder {
  private ReviewDemoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0908cd;

  private View view7f0907aa;

  public ReviewDemoFragment_ViewBinding(final ReviewDemoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these views fails here.
    target.demo_rv = Utils.findRequiredViewAsType(source, R.id.demo_rv, "field 'demo_rv'", RecyclerView.class);
    target.X5TbsView = Utils.findRequiredViewAsType(source, R.id.X5TbsView, "field 'X5TbsView'", RelativeLayout.class);
    target.word_view = Utils.findRequiredViewAsType(source, R.id.word_view, "field 'word_view'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.word_view_back, "method 'word_view_back'");
    view7f0908cd = view;
    // DebouncingOnClickListener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word_view_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'title_layout'");
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_layout();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewDemoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demo_rv = null;
    target.X5TbsView = null;
    target.word_view = null;
    target.title_tv = null;
    target.refresh_layout = null;

    view7f0908cd.setOnClickListener(null);
    view7f0908cd = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
  }
}
