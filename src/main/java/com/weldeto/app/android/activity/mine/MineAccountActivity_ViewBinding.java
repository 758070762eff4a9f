/*
 * Connects MineAccountActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id under source, casts it to the field's type and
 * stores it in the activity. For five clickable views it also attaches a DebouncingOnClickListener
 * that calls the matching handler, and keeps each of those views in its own field. unbind reverses
 * this by clearing every field and detaching every listener. A second unbind throws.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineAccountActivity target;

  /**
   * This field and the four after it hold the views given click listeners, so that unbind can
   * detach those listeners.
   */
  private View view7f0904e9;

  private View view7f0905f4;

  private View view7f0906ca;

  private View view7f0900c6;

  private View view7f09014a;

  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's lookup throws if the id is absent or the view has the wrong type; the text
    // names the field so the failure can be traced to it.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mine_account_list = Utils.findRequiredViewAsType(source, R.id.mine_account_list, "field 'mine_account_list'", RecyclerView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", RecyclerView.class);
    target.type_icon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'type_icon'", ImageView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.coach_coin = Utils.findRequiredViewAsType(source, R.id.coach_coin, "field 'coach_coin'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.mine_account_list_layout = Utils.findRequiredViewAsType(source, R.id.mine_account_list_layout, "field 'mine_account_list_layout'", RelativeLayout.class);
    // my_customer is both a field and a click target, so the view is found once, cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.my_customer, "field 'my_customer' and method 'my_customer'");
    target.my_customer = Utils.castView(view, R.id.my_customer, "field 'my_customer'", RelativeLayout.class);
    view7f0904e9 = view;
    // The debouncing listener ignores rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_customer();
      }
    });
    target.today_income_yundou_coin = Utils.findRequiredViewAsType(source, R.id.today_income_yundou_coin, "field 'today_income_yundou_coin'", TextView.class);
    target.yundou_coin = Utils.findRequiredViewAsType(source, R.id.yundou_coin, "field 'yundou_coin'", TextView.class);
    target.all_yundou_income = Utils.findRequiredViewAsType(source, R.id.all_yundou_income, "field 'all_yundou_income'", TextView.class);
    target.today_income_coach_coin = Utils.findRequiredViewAsType(source, R.id.today_income_coach_coin, "field 'today_income_coach_coin'", TextView.class);
    target.can_coach_reflect = Utils.findRequiredViewAsType(source, R.id.can_coach_reflect, "field 'can_coach_reflect'", TextView.class);
    target.all_coach_income = Utils.findRequiredViewAsType(source, R.id.all_coach_income, "field 'all_coach_income'", TextView.class);
    // recharge_btn, show_type, back and cash_img are click targets only, so these views are kept
    // here but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'recharge_btn'");
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_type, "method 'show_type'");
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_img, "method 'cash_img'");
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cash_img();
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    // Fails rather than clearing twice, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.appBar = null;
    target.mRefreshLayout = null;
    target.mine_account_list = null;
    target.type = null;
    target.type_icon = null;
    target.select_tv = null;
    target.coach_coin = null;
    target.cash = null;
    target.mine_account_list_layout = null;
    target.my_customer = null;
    target.today_income_yundou_coin = null;
    target.yundou_coin = null;
    target.all_yundou_income = null;
    target.today_income_coach_coin = null;
    target.can_coach_reflect = null;
    target.all_coach_income = null;

    // Detaching the listeners removes the views' references back to the activity, which each
    // anonymous listener holds.
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
