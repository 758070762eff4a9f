/*
 * Connects a CoachCircleFragment to its inflated layout through Butter Knife. The constructor
 * finds each required id under the root view, assigns typed views to fragment fields, and wires
 * debounced click listeners to the fragment's handler methods. Each clickable view is also kept in
 * a private field of this binder, so that unbind can detach its listener. unbind may run at most
 * once: it nulls the binder's reference to the fragment, clears every fragment field set here, and
 * removes all eight listeners.
 */
package com.weldeto.app.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class CoachCircleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is the marker that rejects a
   * second unbind.
   */
  private CoachCircleFragment target;

  /**
   * These fields exist so that unbind can reach each clicked view. classify_btn, select_btn and
   * the three "more" buttons have no fragment field at all, so only these references let their
   * listeners be removed.
   */
  private View coachingStudioBtnView;

  private View releaseOnlineSharonBtnView;

  private View floatVipView;

  private View classifyBtnView;

  private View selectBtnView;

  private View sharonMoreBtnView;

  private View offlineMoreBtnView;

  private View courseMoreBtnView;

  /**
   * source must contain every id used below. A missing id or a view of the wrong type makes the
   * lookup throw IllegalStateException, whose message includes the quoted field or method
   * description.
   */
  public CoachCircleFragment_ViewBinding(final CoachCircleFragment target, View source) {
    this.target = target;

    // Temporary holder for views that are both assigned to a field and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.online_conversation_tabLayout = Utils.findRequiredViewAsType(source, R.id.online_conversation_tabLayout, "field 'online_conversation_tabLayout'", XTabLayout.class);
    target.offline_course_tabLayout = Utils.findRequiredViewAsType(source, R.id.offline_course_tabLayout, "field 'offline_course_tabLayout'", XTabLayout.class);
    target.excellent_course_tabLayout = Utils.findRequiredViewAsType(source, R.id.excellent_course_tabLayout, "field 'excellent_course_tabLayout'", XTabLayout.class);
    target.online_conversation_list = Utils.findRequiredViewAsType(source, R.id.online_conversation_list, "field 'online_conversation_list'", RecyclerView.class);
    target.excellent_course_list = Utils.findRequiredViewAsType(source, R.id.excellent_course_list, "field 'excellent_course_list'", RecyclerView.class);
    target.offline_course_list = Utils.findRequiredViewAsType(source, R.id.offline_course_list, "field 'offline_course_list'", RecyclerView.class);
    // coaching_studio_btn is found once as a plain View, cast to ImageView for the field, and
    // given a listener on that same object.
    view = Utils.findRequiredView(source, R.id.coaching_studio_btn, "field 'coaching_studio_btn' and method 'coaching_studio_btn'");
    target.coaching_studio_btn = Utils.castView(view, R.id.coaching_studio_btn, "field 'coaching_studio_btn'", ImageView.class);
    coachingStudioBtnView = view;
    // Each click is passed on only if no debounced click is already being handled, so a rapid
    // double tap calls coaching_studio_btn() once; the listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coaching_studio_btn();
      }
    });
    target.settle_in_layout = Utils.findRequiredViewAsType(source, R.id.settle_in_layout, "field 'settle_in_layout'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The id is refreshLayout but the field is smartRefreshLayout, so a lookup failure here names
    // the field, not the id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.online_conversation_not_data_layout = Utils.findRequiredViewAsType(source, R.id.online_conversation_not_data_layout, "field 'online_conversation_not_data_layout'", RelativeLayout.class);
    target.excellent_course_not_data_bg_layout = Utils.findRequiredViewAsType(source, R.id.excellent_course_not_data_bg_layout, "field 'excellent_course_not_data_bg_layout'", RelativeLayout.class);
    target.offline_course_not_data_bg_layout = Utils.findRequiredViewAsType(source, R.id.offline_course_not_data_bg_layout, "field 'offline_course_not_data_bg_layout'", RelativeLayout.class);
    // release_online_sharon_btn gets a field and a listener, while release_online_sharon_btn_bg
    // below is only a field and gets no click handling.
    view = Utils.findRequiredView(source, R.id.release_online_sharon_btn, "field 'release_online_sharon_btn' and method 'release_online_sharon_btn'");
    target.release_online_sharon_btn = Utils.castView(view, R.id.release_online_sharon_btn, "field 'release_online_sharon_btn'", ImageView.class);
    releaseOnlineSharonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_online_sharon_btn();
      }
    });
    target.release_online_sharon_btn_bg = Utils.findRequiredViewAsType(source, R.id.release_online_sharon_btn_bg, "field 'release_online_sharon_btn_bg'", ImageView.class);
    // float_vip follows the same find, cast and listen sequence, so the field and floatVipView
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.float_vip, "field 'float_vip' and method 'float_vip'");
    target.float_vip = Utils.castView(view, R.id.float_vip, "field 'float_vip'", ImageView.class);
    floatVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.float_vip();
      }
    });
    target.classify_list = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'classify_list'", RecyclerView.class);
    target.sharon_btn = Utils.findRequiredViewAsType(source, R.id.sharon_btn, "field 'sharon_btn'", RelativeLayout.class);
    // From here on, each view is bound only for its click handler and is held solely by the
    // matching private field.
    view = Utils.findRequiredView(source, R.id.classify_btn, "method 'classify_btn'");
    classifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "method 'select_btn'");
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharon_more_btn, "method 'sharon_more_btn'");
    sharonMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharon_more_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_more_btn, "method 'offline_more_btn'");
    offlineMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offline_more_btn();
      }
    });
    // The id, the description text and the fragment method all use the capitalised name
    // Course_more_btn, so a rename must change all three together.
    view = Utils.findRequiredView(source, R.id.Course_more_btn, "method 'Course_more_btn'");
    courseMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Course_more_btn();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the fields can be cleared after this.target is nulled.
    CoachCircleFragment target = this.target;
    // Calling unbind twice reaches this throw, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, so later fragment code cannot reach views from
    // this binding through them.
    target.banner = null;
    target.online_conversation_tabLayout = null;
    target.offline_course_tabLayout = null;
    target.excellent_course_tabLayout = null;
    target.online_conversation_list = null;
    target.excellent_course_list = null;
    target.offline_course_list = null;
    target.coaching_studio_btn = null;
    target.settle_in_layout = null;
    target.parent = null;
    target.smartRefreshLayout = null;
    target.online_conversation_not_data_layout = null;
    target.excellent_course_not_data_bg_layout = null;
    target.offline_course_not_data_bg_layout = null;
    target.release_online_sharon_btn = null;
    target.release_online_sharon_btn_bg = null;
    target.float_vip = null;
    target.classify_list = null;
    target.sharon_btn = null;

    // Detaches all eight listeners so no view keeps the captured fragment alive. The fields cannot
    // be null here, because the constructor either set every one or threw.
    coachingStudioBtnView.setOnClickListener(null);
    coachingStudioBtnView = null;
    releaseOnlineSharonBtnView.setOnClickListener(null);
    releaseOnlineSharonBtnView = null;
    floatVipView.setOnClickListener(null);
    floatVipView = null;
    classifyBtnView.setOnClickListener(null);
    classifyBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    sharonMoreBtnView.setOnClickListener(null);
    sharonMoreBtnView = null;
    offlineMoreBtnView.setOnClickListener(null);
    offlineMoreBtnView = null;
    courseMoreBtnView.setOnClickListener(null);
    courseMoreBtnView = null;
  }
}
