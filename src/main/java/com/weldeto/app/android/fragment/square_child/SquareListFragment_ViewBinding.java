/*
 * Connects the fragment to its layout. The constructor finds each required view by id, stores it
 * in the fragment's fields, and routes the group and time buttons to group_btn and time_btn.
 * unbind undoes all of this and may run only once.
 */
package com.weldeto.app.android.fragment.square_child;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class SquareListFragment_ViewBinding implements Unbinder {
  private SquareListFragment target;

  private View groupBtnView;

  private View timeBtnView;

  /**
   * source is the inflated root. Each lookup uses a Butter Knife helper that fails with the given
   * field or method text if the id is missing.
   */
  public SquareListFragment_ViewBinding(final SquareListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", RelativeLayout.class);
    target.dialog_view = Utils.findRequiredView(source, R.id.dialog_view, "field 'dialog_view'");
    target.group_icon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'group_icon'", ImageView.class);
    target.time_icon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'time_icon'", ImageView.class);
    target.cloud_rv = Utils.findRequiredViewAsType(source, R.id.cloud_rv, "field 'cloud_rv'", RecyclerView.class);
    target.group_tv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'group_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.tab_rv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tab_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_btn, "method 'group_btn'");
    // The button views are kept so unbind can remove their click listeners.
    groupBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // group_btn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.group_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_btn, "method 'time_btn'");
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time_btn();
      }
    });
  }

  @Override
  public void unbind() {
    SquareListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.refreshLayout = null;
    target.dialog_layout = null;
    target.dialog_view = null;
    target.group_icon = null;
    target.time_icon = null;
    target.cloud_rv = null;
    target.group_tv = null;
    target.time_tv = null;
    target.tab_rv = null;

    groupBtnView.setOnClickListener(null);
    groupBtnView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}
