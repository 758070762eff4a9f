/*
 * Connects WithdrawActivity to its layout. The constructor looks up each required view under a
 * root, assigns it to the activity's field and attaches click listeners that call the matching
 * activity methods. unbind undoes all of this, and it works only once because the target reference
 * is cleared on the first call.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View withdrawBtnView;

  private View withdrawLayoutView;

  private View withdrawHistoryBtnView;

  private View allBtnView;

  private View backView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no explicit root, the activity window's decor view is searched, since it holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout that drops one of these views fails at bind time.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // withdraw_btn is both a field and a click target, so the view is found once, cast for the
    // field and kept in withdrawBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdraw_btn' and method 'withdraw_btn'");
    target.withdraw_btn = Utils.castView(view, R.id.withdraw_btn, "field 'withdraw_btn'", TextView.class);
    withdrawBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs withdraw_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_btn();
      }
    });
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.ali_icon = Utils.findRequiredViewAsType(source, R.id.ali_icon, "field 'ali_icon'", ImageView.class);
    target.wechat_icon = Utils.findRequiredViewAsType(source, R.id.wechat_icon, "field 'wechat_icon'", ImageView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.can_money = Utils.findRequiredViewAsType(source, R.id.can_money, "field 'can_money'", TextView.class);
    target.max_money = Utils.findRequiredViewAsType(source, R.id.max_money, "field 'max_money'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    // These views are click targets only and have no field in the activity; the reference is kept
    // solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "method 'withdraw_layout'");
    withdrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_history_btn, "method 'withdraw_history_btn'");
    withdrawHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_history_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_btn, "method 'all_btn'");
    allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_btn();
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
    WithdrawActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.withdraw_btn = null;
    target.linear_layout = null;
    target.ali_icon = null;
    target.wechat_icon = null;
    target.pay_name = null;
    target.withdraw_tv = null;
    target.money = null;
    target.can_money = null;
    target.max_money = null;
    target.pay_tv = null;

    // Detaching the listeners stops clicks from calling activity methods that read the fields just
    // set to null.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
    withdrawHistoryBtnView.setOnClickListener(null);
    withdrawHistoryBtnView = null;
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
