package com.weldeto.app.android.activity.pay;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of BuyVipActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  private View backView;

  private View back1View;

  private View buyBtnView;

  private View keepBuyBtnView;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.money_text_tv = Utils.findRequiredViewAsType(source, R.id.money_text_tv, "field 'money_text_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", RelativeLayout.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyText = Utils.findRequiredViewAsType(source, R.id.buy_text, "field 'buyText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back1, "field 'back1' and method 'back1'");
    target.back1 = Utils.castView(view, R.id.back1, "field 'back1'", ImageView.class);
    back1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back1();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keep_buy_btn, "field 'keepBuyBtn' and method 'onViewClicked'");
    target.keepBuyBtn = Utils.castView(view, R.id.keep_buy_btn, "field 'keepBuyBtn'", ImageButton.class);
    keepBuyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents = null;
    target.moneyTv = null;
    target.money_text_tv = null;
    target.buyBtn = null;
    target.buyText = null;
    target.refreshLayout = null;
    target.name = null;
    target.date = null;
    target.appBar = null;
    target.title_layout = null;
    target.back1 = null;
    target.parent = null;
    target.back = null;
    target.title = null;
    target.title1 = null;
    target.keepBuyBtn = null;

    backView.setOnClickListener(null);
    backView = null;
    back1View.setOnClickListener(null);
    back1View = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    keepBuyBtnView.setOnClickListener(null);
    keepBuyBtnView = null;
  }
}
