/*
 * Binds SelectRewardFragment's search box, list and amount field, and routes taps on the
 * select-all and reward views to selectAll and reward. The two clickable views are kept in fields
 * so unbind can remove their listeners; unbind clears the fragment's fields and may run only once.
 */
package com.weldeto.app.android.activity.live.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of SelectRewardFragment, as butterknife-compiler
 * generates it.
 */
public class SelectRewardFragment_ViewBinding implements Unbinder {
  private SelectRewardFragment target;

  /**
   * Kept only so unbind can detach the click listener; every constructor run sets it, so unbind
   * needs no null check.
   */
  private View selectAllView;

  private View rewardBtnView;

  public SelectRewardFragment_ViewBinding(final SelectRewardFragment target, View source) {
    this.target = target;

    View view;
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_all, "method 'selectAll'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_btn, "method 'reward'");
    rewardBtnView = view;
    // Debounced: a click that comes right after another is dropped, so a fast double tap calls
    // reward once instead of sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reward();
      }
    });
  }

  @Override
  public void unbind() {
    SelectRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.list = null;
    target.money_et = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    rewardBtnView.setOnClickListener(null);
    rewardBtnView = null;
  }
}
