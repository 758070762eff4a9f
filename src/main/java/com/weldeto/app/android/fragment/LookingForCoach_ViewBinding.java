/*
 * Connects a LookingForCoach instance to its inflated layout using ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside the source view and stores it
 * in the matching field of the target. For clickable views, it also installs a debouncing listener
 * that calls the target method of the same name. Those clickable views are kept in this binding's
 * own fields so that unbind can later detach their listeners, clear every target field, and refuse
 * a second call.
 */
package com.weldeto.app.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * One instance serves one target. The constructor must finish before unbind is called, because
 * unbind dereferences every saved view field without null checks.
 */
public class LookingForCoach_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by the first unbind call. A null value is what marks
   * the binding as already cleared.
   */
  private LookingForCoach target;

  /**
   * These fields hold only views that received a click listener, including ones with no target
   * field such as search_btn. They let unbind remove each listener so a detached view no longer
   * calls back into the target.
   */
  private View robotView;
  private View releaseBenefitBtnView;
  private View floatVipView;
  private View advertisingView;
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;
  private View benefitMoreBtnView;
  private View searchBtnView;
  private View demandBtnView;
  private View coachMoreBtnView;
  private View practiceCoachMoreBtnView;
  private View releaseDemandBtnView;
  private View coachingStudioBtnView;

  /**
   * The target must declare every field and click method named below. Each Utils lookup throws if
   * its id is not found under source or, for typed lookups, if the view has a different class. The
   * quoted description string names the field or method in that error.
   */
  public LookingForCoach_ViewBinding(final LookingForCoach target, View source) {
    this.target = target;

    // This local is reused for each clickable view, because the same view is needed three times:
    // for the cast into the target field, for the saved field, and for the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    // An untyped lookup, so line and dialog_view are kept as plain View with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The lookup and the cast are split so that the uncast view can be saved in robotView, and so
    // the error text can mention both the field and the method.
    view = Utils.findRequiredView(source, R.id.robot, "field 'robot' and method 'robot'");
    target.robot = Utils.castView(view, R.id.robot, "field 'robot'", ImageView.class);
    robotView = view;
    // The anonymous listener captures the final target parameter rather than this.target. Because
    // of that, nulling this.target in unbind does not stop it; only removing it from the view
    // does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.robot();
      }
    });
    target.popular_dialogues_tabLayout = Utils.findRequiredViewAsType(source, R.id.popular_dialogues_tabLayout, "field 'popular_dialogues_tabLayout'", XTabLayout.class);
    target.practice_popular_dialogues_tabLayout = Utils.findRequiredViewAsType(source, R.id.practice_popular_dialogues_tabLayout, "field 'practice_popular_dialogues_tabLayout'", XTabLayout.class);
    target.online_coaching_needs_tabLayout = Utils.findRequiredViewAsType(source, R.id.online_coaching_needs_tabLayout, "field 'online_coaching_needs_tabLayout'", XTabLayout.class);
    target.popular_dialogues_list = Utils.findRequiredViewAsType(source, R.id.popular_dialogues_list, "field 'popular_dialogues_list'", RecyclerView.class);
    target.practice_popular_dialogues_list = Utils.findRequiredViewAsType(source, R.id.practice_popular_dialogues_list, "field 'practice_popular_dialogues_list'", RecyclerView.class);
    target.online_coaching_needs_list = Utils.findRequiredViewAsType(source, R.id.online_coaching_needs_list, "field 'online_coaching_needs_list'", RecyclerView.class);
    target.online_coaching_needs_list_layout = Utils.findRequiredViewAsType(source, R.id.online_coaching_needs_list_layout, "field 'online_coaching_needs_list_layout'", RelativeLayout.class);
    target.release_benefit_layout = Utils.findRequiredViewAsType(source, R.id.release_benefit_layout, "field 'release_benefit_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.release_benefit_btn, "field 'release_benefit_btn' and method 'release_benefit_btn'");
    target.release_benefit_btn = Utils.castView(view, R.id.release_benefit_btn, "field 'release_benefit_btn'", ImageView.class);
    releaseBenefitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_benefit_btn();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The field name and the id differ: smartRefreshLayout is bound to R.id.refreshLayout, so
    // renaming either side must keep the other in step.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.float_vip, "field 'float_vip' and method 'float_vip'");
    target.float_vip = Utils.castView(view, R.id.float_vip, "field 'float_vip'", ImageView.class);
    floatVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.float_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising, "field 'advertising' and method 'advertising'");
    target.advertising = Utils.castView(view, R.id.advertising, "field 'advertising'", ImageView.class);
    advertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advertising();
      }
    });
    // This tab layout is only assigned. The four tab1 to tab4 bindings that follow are separate
    // LinearLayout click targets, each with its own TextView, plus an icon for tab4.
    target.benefitTab = Utils.findRequiredViewAsType(source, R.id.benefitTab, "field 'benefitTab'", XTabLayout.class);
    // Each of the four tabs is bound in the same three steps as robot: cast into its field, save
    // the view, and attach a listener that calls the tab method of the same name.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'tab1'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    target.tab1_tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'tab2'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
    target.tab2_tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'tab3'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", LinearLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3();
      }
    });
    target.tab3_tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'tab4'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", LinearLayout.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab4();
      }
    });
    target.tab4_tv = Utils.findRequiredViewAsType(source, R.id.tab4_tv, "field 'tab4_tv'", TextView.class);
    target.tab4_icon = Utils.findRequiredViewAsType(source, R.id.tab4_icon, "field 'tab4_icon'", ImageView.class);
    target.benefit_rv = Utils.findRequiredViewAsType(source, R.id.benefit_rv, "field 'benefit_rv'", RecyclerView.class);
    target.dialog_view = Utils.findRequiredView(source, R.id.dialog_view, "field 'dialog_view'");
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", LinearLayout.class);
    // From here on the bindings are method-only. The view is found but never stored on the target,
    // so the listener saved here is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.benefit_more_btn, "method 'benefit_more_btn'");
    benefitMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benefit_more_btn();
      }
    });
    // Like benefit_more_btn, search_btn exists on the target only as a click handler.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search_btn'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_btn, "method 'demand_btn'");
    demandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.demand_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_more_btn, "method 'coach_more_btn'");
    coachMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_more_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_coach_more_btn, "method 'practice_coach_more_btn'");
    practiceCoachMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.practice_coach_more_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_demand_btn, "method 'release_demand_btn'");
    releaseDemandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_demand_btn();
      }
    });
    // This is the last binding. If a new click binding is added, it also needs a saved view field
    // and matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.coaching_studio_btn, "method 'coaching_studio_btn'");
    coachingStudioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coaching_studio_btn();
      }
    });
  }

  /**
   * This method can be called only once per binding. It drops view references from the target
   * first, then detaches listeners from the saved views.
   */
  @Override
  public void unbind() {
    // A local copy is used so the field can be nulled at once while the method still clears the
    // target's fields.
    LookingForCoach target = this.target;
    // A second call finds target already null and fails here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target no longer refers to views from the layout it was bound to.
    // The views themselves are left untouched.
    target.banner = null;
    target.line = null;
    target.robot = null;
    target.popular_dialogues_tabLayout = null;
    target.practice_popular_dialogues_tabLayout = null;
    target.online_coaching_needs_tabLayout = null;
    target.popular_dialogues_list = null;
    target.practice_popular_dialogues_list = null;
    target.online_coaching_needs_list = null;
    target.online_coaching_needs_list_layout = null;
    target.release_benefit_layout = null;
    target.release_benefit_btn = null;
    target.parent = null;
    target.smartRefreshLayout = null;
    target.float_vip = null;
    target.advertising = null;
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

    // Passing null removes the listener, which breaks the view's reference to the captured target.
    // The saved field is then cleared too.
    robotView.setOnClickListener(null);
    robotView = null;
    releaseBenefitBtnView.setOnClickListener(null);
    releaseBenefitBtnView = null;
    floatVipView.setOnClickListener(null);
    floatVipView = null;
    advertisingView.setOnClickListener(null);
    advertisingView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    benefitMoreBtnView.setOnClickListener(null);
    benefitMoreBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    demandBtnView.setOnClickListener(null);
    demandBtnView = null;
    coachMoreBtnView.setOnClickListener(null);
    coachMoreBtnView = null;
    practiceCoachMoreBtnView.setOnClickListener(null);
    practiceCoachMoreBtnView = null;
    releaseDemandBtnView.setOnClickListener(null);
    releaseDemandBtnView = null;
    // After this line every saved view field is null. Any later call stops at the earlier target
    // check, so these fields are never dereferenced twice.
    coachingStudioBtnView.setOnClickListener(null);
    coachingStudioBtnView = null;
  }
}
