/*
 * Binds CoachSharonMoreActivity's SmartRefreshLayout and two RecyclerViews into fields and makes
 * the top_back view call back(); unbind reverses that and may run once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CoachSharonMoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachSharonMoreActivity_ViewBinding implements Unbinder {
  private CoachSharonMoreActivity target;

  /**
   * Holds the top_back view; here back() is tied to R.id.top_back, not to R.id.back.
   */
  private View topBackView;

  public CoachSharonMoreActivity_ViewBinding(CoachSharonMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachSharonMoreActivity_ViewBinding(final CoachSharonMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tab and sharon_list are both RecyclerViews, so swapping their ids would still pass the type
    // check.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RecyclerView.class);
    target.sharon_list = Utils.findRequiredViewAsType(source, R.id.sharon_list, "field 'sharon_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'back'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CoachSharonMoreActivity target = this.target;
    // A cleared target means unbind already ran; throwing keeps a second call from touching
    // topBackView, which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tab = null;
    target.sharon_list = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
