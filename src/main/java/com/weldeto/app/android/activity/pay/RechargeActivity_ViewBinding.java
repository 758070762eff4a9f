/*
 * Binds RechargeActivity's view fields to views in a layout and routes clicks on four views to its
 * pay_btn, wechat_pay_btn, ali_pay_btn and back methods. All lookups happen in the constructor and
 * fail at once if the layout lacks a listed id. unbind reverses the work: it clears the six bound
 * fields and detaches the four click listeners that were saved.
 */
package com.weldeto.app.android.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View payBtnView;

  private View wechatPayBtnView;

  private View aliPayBtnView;

  private View backView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding( final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.pay_list = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'pay_list'", RecyclerView.class);
    target.pay_select_wechat = Utils.findRequiredViewAsType(source, R.id.pay_select_wechat, "field 'pay_select_wechat'", ImageView.class);
    target.pay_select_ali = Utils.findRequiredViewAsType(source, R.id.pay_select_ali, "field 'pay_select_ali'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.coin_layout = Utils.findRequiredViewAsType(source, R.id.coin_layout, "field 'coin_layout'", LinearLayout.class);
    // One lookup feeds both the pay_btn field and its click listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'pay_btn'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
    payBtnView = view;
    // Debounced so that rapid repeated taps reach pay_btn once, which matters because each
    // accepted tap can send an order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_btn, "method 'wechat_pay_btn'");
    wechatPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat_pay_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_btn, "method 'ali_pay_btn'");
    aliPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ali_pay_btn();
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
    RechargeActivity target = this.target;
    // A second unbind throws before touching anything, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_list = null;
    target.pay_select_wechat = null;
    target.pay_select_ali = null;
    target.count = null;
    target.coin_layout = null;
    target.pay_btn = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    wechatPayBtnView.setOnClickListener(null);
    wechatPayBtnView = null;
    aliPayBtnView.setOnClickListener(null);
    aliPayBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
