/*
 * Connects MineFragment's view fields and click handlers to the views under source. The
 * constructor looks up each id and casts the view into the target's field. For clickable views, it
 * also keeps the view in a private field and sets a listener that calls the target method of the
 * same name. unbind reverses all of this, clearing the fields and listeners. It may run only once:
 * a second call throws IllegalStateException.
 */
package com.weldeto.app.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of MineFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where null marks bindings that were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener. This includes
   * views the target has no field for, such as setting_btn.
   */
  private View settingBtnView;

  private View cusServiceView;

  private View headPicView;

  private View joinCoachBtnView;

  private View wechatStoreBtnView;

  private View mineCertificateView;

  private View mineCodeBtnView;

  private View vipBtnView;

  private View chuandengBtnView;

  private View mineCenterBtnView;

  private View headVipIconView;

  private View coachPersonalInfoBtnView;

  private View orderLayoutView;

  private View attentionLayoutView;

  private View fansLayoutView;

  private View groundLayoutView;

  private View messageBtnView;

  private View coachTimeBtnView;

  private View mineBuyContentLayoutView;

  private View myCoachRecordView;

  private View toolkitLayoutBtnView;

  private View coachHomeBtnView;

  private View coachHomeKehuView;

  private View accountLayoutBtnView;

  private View cardLayoutBtnView;

  private View dailyDetailsView;

  /**
   * source is the view tree searched for every id, and target receives both the fields and the
   * clicks. target is final because the anonymous listeners capture it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if head_pic is absent, with this description in the message. The
    // description names both the field and the method, which shows why the view is required.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'head_pic' and method 'head_pic'");
    // castView throws, naming the field, if the view is not a CircleImageView. The same view
    // object is then kept in headPicView for unbind.
    target.head_pic = Utils.castView(view, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    headPicView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the current one. A quick double tap therefore runs head_pic
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; every handler here is a no-argument method of the
        // target.
        target.head_pic();
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one call. They
    // get no listener and no private field, so unbind only nulls them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.groundNum = Utils.findRequiredViewAsType(source, R.id.groundNum, "field 'groundNum'", TextView.class);
    // remainCoins, couponNum and coachHour are only found here; this class never sets their text.
    target.remainCoins = Utils.findRequiredViewAsType(source, R.id.remainCoins, "field 'remainCoins'", TextView.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", TextView.class);
    target.coachHour = Utils.findRequiredViewAsType(source, R.id.coachHour, "field 'coachHour'", TextView.class);
    target.mine_certificate_count = Utils.findRequiredViewAsType(source, R.id.mine_certificate_count, "field 'mine_certificate_count'", TextView.class);
    target.my_coach_record_count = Utils.findRequiredViewAsType(source, R.id.my_coach_record_count, "field 'my_coach_record_count'", TextView.class);
    target.toolkit_time = Utils.findRequiredViewAsType(source, R.id.toolkit_time, "field 'toolkit_time'", TextView.class);
    // Lookups run in this order, so when several ids are missing, the exception names the first
    // one reached, here before parent or join_coach_btn.
    view = Utils.findRequiredView(source, R.id.coach_time_btn, "field 'coach_time_btn' and method 'coach_time_btn'");
    target.coach_time_btn = Utils.castView(view, R.id.coach_time_btn, "field 'coach_time_btn'", LinearLayout.class);
    coachTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_time_btn();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // join_coach_btn is cast to RelativeLayout, unlike the LinearLayout buttons, so changing its
    // type in the layout means changing the class given to castView.
    view = Utils.findRequiredView(source, R.id.join_coach_btn, "field 'join_coach_btn' and method 'join_coach_btn'");
    target.join_coach_btn = Utils.castView(view, R.id.join_coach_btn, "field 'join_coach_btn'", RelativeLayout.class);
    joinCoachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join_coach_btn();
      }
    });
    // Views bound as plain View, such as this line, accept any view type, so their cast cannot
    // fail.
    target.wechat_store_line = Utils.findRequiredViewAsType(source, R.id.wechat_store_line, "field 'wechat_store_line'", View.class);
    view = Utils.findRequiredView(source, R.id.coach_personalInfo_btn, "field 'coach_personalInfo_btn' and method 'coach_personalInfo_btn'");
    target.coach_personalInfo_btn = Utils.castView(view, R.id.coach_personalInfo_btn, "field 'coach_personalInfo_btn'", LinearLayout.class);
    coachPersonalInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_personalInfo_btn();
      }
    });
    // wechat_store_btn is bound after its line view wechat_store_line. The two have separate ids,
    // and only the button reacts to clicks.
    view = Utils.findRequiredView(source, R.id.wechat_store_btn, "field 'wechat_store_btn' and method 'wechat_store_btn'");
    target.wechat_store_btn = Utils.castView(view, R.id.wechat_store_btn, "field 'wechat_store_btn'", LinearLayout.class);
    wechatStoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat_store_btn();
      }
    });
    target.coach_personalInfo_btn_line = Utils.findRequiredViewAsType(source, R.id.coach_personalInfo_btn_line, "field 'coach_personalInfo_btn_line'", View.class);
    target.join_coach_btn_line = Utils.findRequiredViewAsType(source, R.id.join_coach_btn_line, "field 'join_coach_btn_line'", View.class);
    target.is_have_news = Utils.findRequiredViewAsType(source, R.id.is_have_news, "field 'is_have_news'", ImageView.class);
    // head_vip_icon and vip_btn are two different ImageViews, each with its own handler,
    // head_vip_icon() and vip_btn().
    view = Utils.findRequiredView(source, R.id.head_vip_icon, "field 'head_vip_icon' and method 'head_vip_icon'");
    target.head_vip_icon = Utils.castView(view, R.id.head_vip_icon, "field 'head_vip_icon'", ImageView.class);
    headVipIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head_vip_icon();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_btn, "field 'vip_btn' and method 'vip_btn'");
    target.vip_btn = Utils.castView(view, R.id.vip_btn, "field 'vip_btn'", ImageView.class);
    vipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip_btn();
      }
    });
    // The field name smartRefreshLayout differs from the id refreshLayout. The description uses
    // the field name, so a missing-view message names smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.coach_home_btn, "field 'coach_home_btn' and method 'coach_home_btn'");
    target.coach_home_btn = Utils.castView(view, R.id.coach_home_btn, "field 'coach_home_btn'", LinearLayout.class);
    coachHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_home_btn();
      }
    });
    target.coach_home_btn_line = Utils.findRequiredViewAsType(source, R.id.coach_home_btn_line, "field 'coach_home_btn_line'", View.class);
    target.coach_home_kehu_line = Utils.findRequiredViewAsType(source, R.id.coach_home_kehu_line, "field 'coach_home_kehu_line'", View.class);
    view = Utils.findRequiredView(source, R.id.coach_home_kehu, "field 'coach_home_kehu' and method 'coach_home_kehu'");
    target.coach_home_kehu = Utils.castView(view, R.id.coach_home_kehu, "field 'coach_home_kehu'", LinearLayout.class);
    coachHomeKehuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_home_kehu();
      }
    });
    view = Utils.findRequiredView(source, R.id.cus_service, "field 'cus_service' and method 'cus_service'");
    target.cus_service = Utils.castView(view, R.id.cus_service, "field 'cus_service'", ImageView.class);
    cusServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cus_service();
      }
    });
    // chuandeng_icon and chuandeng_btn are separate views, and only the button gets a click
    // handler.
    target.chuandeng_icon = Utils.findRequiredViewAsType(source, R.id.chuandeng_icon, "field 'chuandeng_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chuandeng_btn, "field 'chuandeng_btn' and method 'chuandeng_btn'");
    target.chuandeng_btn = Utils.castView(view, R.id.chuandeng_btn, "field 'chuandeng_btn'", ImageView.class);
    chuandengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chuandeng_btn();
      }
    });
    // daily_details is cast to the androidx CardView. A plain FrameLayout in the layout would fail
    // the cast, even though CardView extends FrameLayout.
    view = Utils.findRequiredView(source, R.id.daily_details, "field 'daily_details' and method 'daily_details'");
    target.daily_details = Utils.castView(view, R.id.daily_details, "field 'daily_details'", CardView.class);
    dailyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daily_details();
      }
    });
    // CalendarView here is the com.haibin.calendarview widget, not android.widget.CalendarView, so
    // the layout must use that class or castView fails.
    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    // gym_list must be an androidx RecyclerView; castView checks the class when binding, not at
    // compile time.
    target.gym_list = Utils.findRequiredViewAsType(source, R.id.gym_list, "field 'gym_list'", RecyclerView.class);
    target.daily_footer = Utils.findRequiredViewAsType(source, R.id.daily_footer, "field 'daily_footer'", LinearLayout.class);
    // From here on, views are bound only for clicks. The description has no field part, nothing is
    // assigned on target, and each view is reachable only through its private field, here
    // settingBtnView.
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'setting_btn'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_certificate, "method 'mine_certificate'");
    mineCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_certificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_code_btn, "method 'mine_code_btn'");
    mineCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_code_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_center_btn, "method 'mine_center_btn'");
    mineCenterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_center_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'order_layout'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'attention_layout'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'fans_layout'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ground_layout, "method 'ground_layout'");
    groundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ground_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'message_btn'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_buy_content_layout, "method 'mine_buy_content_layout'");
    mineBuyContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_buy_content_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coach_record, "method 'my_coach_record'");
    myCoachRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_coach_record();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolkit_layout_btn, "method 'toolkit_layout_btn'");
    toolkitLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolkit_layout_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout_btn, "method 'account_layout_btn'");
    accountLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account_layout_btn();
      }
    });
    // card_layout_btn is the last of 26 clickable lookups. If any earlier lookup throws, the
    // constructor ends there and no binding object exists to unbind.
    view = Utils.findRequiredView(source, R.id.card_layout_btn, "method 'card_layout_btn'");
    cardLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card_layout_btn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the assignments below still reach the
    // fragment.
    MineFragment target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any MineFragment code that reads these fields gets null.
    target.head_pic = null;
    target.name = null;
    target.signature = null;
    target.followNum = null;
    target.fansNum = null;
    target.groundNum = null;
    target.remainCoins = null;
    target.couponNum = null;
    target.coachHour = null;
    target.mine_certificate_count = null;
    target.my_coach_record_count = null;
    target.toolkit_time = null;
    target.coach_time_btn = null;
    target.parent = null;
    target.join_coach_btn = null;
    target.wechat_store_line = null;
    target.coach_personalInfo_btn = null;
    target.wechat_store_btn = null;
    target.coach_personalInfo_btn_line = null;
    target.join_coach_btn_line = null;
    target.is_have_news = null;
    target.head_vip_icon = null;
    target.vip_btn = null;
    target.smartRefreshLayout = null;
    target.coach_home_btn = null;
    target.coach_home_btn_line = null;
    target.coach_home_kehu_line = null;
    target.coach_home_kehu = null;
    target.cus_service = null;
    target.chuandeng_icon = null;
    target.chuandeng_btn = null;
    target.daily_details = null;
    target.calendar_view = null;
    target.gym_list = null;
    target.daily_footer = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep an
    // anonymous listener that holds the fragment through the captured target.
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    cusServiceView.setOnClickListener(null);
    cusServiceView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    joinCoachBtnView.setOnClickListener(null);
    joinCoachBtnView = null;
    wechatStoreBtnView.setOnClickListener(null);
    wechatStoreBtnView = null;
    mineCertificateView.setOnClickListener(null);
    mineCertificateView = null;
    mineCodeBtnView.setOnClickListener(null);
    mineCodeBtnView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
    chuandengBtnView.setOnClickListener(null);
    chuandengBtnView = null;
    mineCenterBtnView.setOnClickListener(null);
    mineCenterBtnView = null;
    headVipIconView.setOnClickListener(null);
    headVipIconView = null;
    coachPersonalInfoBtnView.setOnClickListener(null);
    coachPersonalInfoBtnView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    groundLayoutView.setOnClickListener(null);
    groundLayoutView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    coachTimeBtnView.setOnClickListener(null);
    coachTimeBtnView = null;
    mineBuyContentLayoutView.setOnClickListener(null);
    mineBuyContentLayoutView = null;
    myCoachRecordView.setOnClickListener(null);
    myCoachRecordView = null;
    toolkitLayoutBtnView.setOnClickListener(null);
    toolkitLayoutBtnView = null;
    coachHomeBtnView.setOnClickListener(null);
    coachHomeBtnView = null;
    coachHomeKehuView.setOnClickListener(null);
    coachHomeKehuView = null;
    accountLayoutBtnView.setOnClickListener(null);
    accountLayoutBtnView = null;
    cardLayoutBtnView.setOnClickListener(null);
    cardLayoutBtnView = null;
    // The order of these removals does not matter, because each one clears a single view. Every
    // one is non-null because the constructor either set all of them or threw.
    dailyDetailsView.setOnClickListener(null);
    dailyDetailsView = null;
  }
}
