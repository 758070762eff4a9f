/*
 * Connects a BenefitMoreActivity to its layout by looking up each required view by id, storing it
 * in the activity's fields, and attaching debounced click listeners that call the activity's tab1
 * to tab4 and back methods. Every lookup is required, so the constructor throws if the layout
 * lacks any id or a view has the wrong type. unbind undoes the wiring: it clears the activity's
 * view fields and detaches each stored listener. It works only once, because it nulls target and a
 * later call throws IllegalStateException.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * 公益列表更多
 */
public class BenefitMoreActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private BenefitMoreActivity target;

  /**
   * Holds the tab1 view only so unbind can remove its listener; the next three fields do the same
   * for tab2 to tab4, and the last for the back view.
   */
  private View view2131298071;

  private View view2131298073;

  private View view2131298075;

  private View view2131298077;

  private View view2131296454;

  /**
   * Lookups start from the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public BenefitMoreActivity_ViewBinding(BenefitMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public BenefitMoreActivity_ViewBinding(final BenefitMoreActivity target, View source) {
    this.target = target;

    View view;
    target.benefitTab = Utils.findRequiredViewAsType(source, R.id.benefitTab, "field 'benefitTab'", XTabLayout.class);
    // One lookup serves both the tab1 field and its click method, and the description names both
    // so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'tab1'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    view2131298071 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // call tab1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    target.tab1_tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'tab2'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
    target.tab2_tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'tab3'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", LinearLayout.class);
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3();
      }
    });
    target.tab3_tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'tab4'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", LinearLayout.class);
    view2131298077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab4();
      }
    });
    target.tab4_tv = Utils.findRequiredViewAsType(source, R.id.tab4_tv, "field 'tab4_tv'", TextView.class);
    target.tab4_icon = Utils.findRequiredViewAsType(source, R.id.tab4_icon, "field 'tab4_icon'", ImageView.class);
    target.benefit_rv = Utils.findRequiredViewAsType(source, R.id.benefit_rv, "field 'benefit_rv'", RecyclerView.class);
    // dialog_view is bound without a type check and stays a plain View.
    target.dialog_view = Utils.findRequiredView(source, R.id.dialog_view, "field 'dialog_view'");
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // back is bound only as a click method with no activity field, so the view is remembered here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching views again.
    BenefitMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references to the views once they are
    // unbound.
    target.benefitTab = null;
    target.tab1 = null;
    target.tab1_tv = null;
    target.tab2 = null;
    target.tab2_tv = null;
    target.tab3 = null;
    target.tab3_tv = null;
    target.tab4 = null;
    target.tab4_tv = null;
    target.tab4_icon = null;
    target.benefit_rv = null;
    target.dialog_view = null;
    target.dialog_layout = null;
    target.mRefreshLayout = null;

    // Each listener captures target, so removing it lets the views stop referencing the activity.
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131298077.setOnClickListener(null);
    view2131298077 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
