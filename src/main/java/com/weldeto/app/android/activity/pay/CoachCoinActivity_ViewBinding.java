package com.weldeto.app.android.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the views and click handlers of a CoachCoinActivity and clears them again on unbind; one
 * instance serves one target.
 */
public class CoachCoinActivity_ViewBinding implements Unbinder {
  private CoachCoinActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View payBtnView;

  private View wechatPayBtnView;

  private View aliPayBtnView;

  private View backView;

  public CoachCoinActivity_ViewBinding(final CoachCoinActivity target) {
    // Binding against the decor view means the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CoachCoinActivity_ViewBinding( final CoachCoinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when the id is missing from the layout or the view has a
    // different type, so renaming an id or changing a widget type breaks binding at runtime.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.coach_icon = Utils.findRequiredViewAsType(source, R.id.coach_icon, "field 'coach_icon'", TextView.class);
    target.my_coach_icon = Utils.findRequiredViewAsType(source, R.id.my_coach_icon, "field 'my_coach_icon'", TextView.class);
    target.my_coach_icon1 = Utils.findRequiredViewAsType(source, R.id.my_coach_icon1, "field 'my_coach_icon1'", TextView.class);
    // pay_btn is stored as a field and also gets a click handler, so the view is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'pay_btn'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
    payBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which keeps a double tap from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay_btn();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.coach_icon_tv = Utils.findRequiredViewAsType(source, R.id.coach_icon_tv, "field 'coach_icon_tv'", TextView.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", LinearLayout.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_select_wechat = Utils.findRequiredViewAsType(source, R.id.pay_select_wechat, "field 'pay_select_wechat'", ImageView.class);
    target.pay_select_ali = Utils.findRequiredViewAsType(source, R.id.pay_select_ali, "field 'pay_select_ali'", ImageView.class);
    target.my_yundou = Utils.findRequiredViewAsType(source, R.id.my_yundou, "field 'my_yundou'", TextView.class);
    target.my_coach_icon_tv1 = Utils.findRequiredViewAsType(source, R.id.my_coach_icon_tv1, "field 'my_coach_icon_tv1'", TextView.class);
    target.yundou_layout = Utils.findRequiredViewAsType(source, R.id.yundou_layout, "field 'yundou_layout'", RelativeLayout.class);
    target.coach_coin_layout = Utils.findRequiredViewAsType(source, R.id.coach_coin_layout, "field 'coach_coin_layout'", RelativeLayout.class);
    target.coach_coin_tv = Utils.findRequiredViewAsType(source, R.id.coach_coin_tv, "field 'coach_coin_tv'", TextView.class);
    // These two are kept as plain View, so no cast is applied to them.
    target.yundou_line = Utils.findRequiredView(source, R.id.yundou_line, "field 'yundou_line'");
    target.coach_coin_line = Utils.findRequiredView(source, R.id.coach_coin_line, "field 'coach_coin_line'");
    // The two pay-method icons are also the fields above; back only gets a handler.
    view = Utils.findRequiredView(source, R.id.pay_select_wechat, "method 'wechat_pay_btn'");
    wechatPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat_pay_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_select_ali, "method 'ali_pay_btn'");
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
    CoachCoinActivity target = this.target;
    // unbind may run only once; a second call throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.coach_icon = null;
    target.my_coach_icon = null;
    target.my_coach_icon1 = null;
    target.pay_btn = null;
    target.time = null;
    target.coach_icon_tv = null;
    target.pay_layout = null;
    target.pay_money = null;
    target.pay_select_wechat = null;
    target.pay_select_ali = null;
    target.my_yundou = null;
    target.my_coach_icon_tv1 = null;
    target.yundou_layout = null;
    target.coach_coin_layout = null;
    target.coach_coin_tv = null;
    target.yundou_line = null;
    target.coach_coin_line = null;

    // The listeners hold the target, so they are removed to let the activity be collected.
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
