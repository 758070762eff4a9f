/*
 * Connects the views of the ReleaseWelfareActivity layout to fields on the activity and sends
 * clicks on nine views to one onViewClicked handler. The constructor finds each view by id in a
 * source view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept in private fields here, so unbind can remove their listeners later. Binding needs the
 * layout to be in place already. unbind clears the target reference, so it can run only once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReleaseWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, and a later call uses
   * that null to detect the repeat.
   */
  private ReleaseWelfareActivity target;

  /**
   * These nine View fields hold every view given a click listener, including back and email copy,
   * which have no field on the activity, so unbind can still detach all of them.
   */
  private View welfareCountDownView;

  private View welfareCountUpView;

  private View selectOneView;

  private View selectTwoView;

  private View addSharonLayoutView;

  private View deleteSharonBtnView;

  private View joinWelfareBtnView;

  private View backView;

  private View emailCopyView;

  /**
   * Looks views up in the activity's decor view, so the content view must already be set before
   * this runs; otherwise the required lookups below throw.
   */
  public ReleaseWelfareActivity_ViewBinding(ReleaseWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the quoted
   * field or method when the id is missing or the view has another type. So a layout change that
   * drops or retypes one of these ids fails here at bind time, not later as a null field.
   */
  public ReleaseWelfareActivity_ViewBinding(final ReleaseWelfareActivity target, View source) {
    this.target = target;

    View view;
    target.tab_list = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'tab_list'", RecyclerView.class);
    target.tab_content_list = Utils.findRequiredViewAsType(source, R.id.tab_content_list, "field 'tab_content_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.coachLevelTag = Utils.findRequiredViewAsType(source, R.id.coach_level_tag, "field 'coachLevelTag'", TextView.class);
    target.coachTab = Utils.findRequiredViewAsType(source, R.id.coach_tab, "field 'coachTab'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.welfare_count_down, "field 'welfare_count_down' and method 'onViewClicked'");
    target.welfare_count_down = Utils.castView(view, R.id.welfare_count_down, "field 'welfare_count_down'", TextView.class);
    welfareCountDownView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession. Every listener in
    // this constructor passes the clicked view to the same onViewClicked, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_count_up, "field 'welfare_count_up' and method 'onViewClicked'");
    target.welfare_count_up = Utils.castView(view, R.id.welfare_count_up, "field 'welfare_count_up'", TextView.class);
    welfareCountUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.welfareCount = Utils.findRequiredViewAsType(source, R.id.welfare_count, "field 'welfareCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_one, "field 'selectOne' and method 'onViewClicked'");
    target.selectOne = Utils.castView(view, R.id.select_one, "field 'selectOne'", ImageView.class);
    selectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSharonRv = Utils.findRequiredViewAsType(source, R.id.select_sharon_rv, "field 'selectSharonRv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_two, "field 'selectTwo' and method 'onViewClicked'");
    target.selectTwo = Utils.castView(view, R.id.select_two, "field 'selectTwo'", ImageView.class);
    selectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email_layout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", ConstraintLayout.class);
    target.htmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'htmlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_sharon_layout, "field 'add_sharon_layout' and method 'onViewClicked'");
    target.add_sharon_layout = Utils.castView(view, R.id.add_sharon_layout, "field 'add_sharon_layout'", LinearLayout.class);
    addSharonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.delete_sharon_layout = Utils.findRequiredViewAsType(source, R.id.delete_sharon_layout, "field 'delete_sharon_layout'", LinearLayout.class);
    target.sharon_name = Utils.findRequiredViewAsType(source, R.id.sharon_name, "field 'sharon_name'", TextView.class);
    target.sharon_time = Utils.findRequiredViewAsType(source, R.id.sharon_time, "field 'sharon_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_sharon_btn, "field 'deleteSharonBtn' and method 'onViewClicked'");
    target.deleteSharonBtn = Utils.castView(view, R.id.delete_sharon_btn, "field 'deleteSharonBtn'", ImageView.class);
    deleteSharonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.suchAs = Utils.findRequiredViewAsType(source, R.id.suchAs, "field 'suchAs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_welfare_btn, "field 'joinWelfareBtn' and method 'onViewClicked'");
    target.joinWelfareBtn = Utils.castView(view, R.id.join_welfare_btn, "field 'joinWelfareBtn'", TextView.class);
    joinWelfareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email_layout_parent = Utils.findRequiredViewAsType(source, R.id.email_layout_parent, "field 'email_layout_parent'", LinearLayout.class);
    // back and email_copy are bound only for clicks; the activity has no field for them, so only
    // backView and emailCopyView refer to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_copy, "method 'onViewClicked'");
    emailCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target into a local, checks it and clears the field, so a second call finds null and
   * throws "Bindings already cleared."
   */
  @Override
  public void unbind() {
    ReleaseWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null stops the activity holding the views. Any activity code
    // that reads these fields after unbind gets null.
    target.tab_list = null;
    target.tab_content_list = null;
    target.mRefreshLayout = null;
    target.name = null;
    target.coachLevelTag = null;
    target.coachTab = null;
    target.moneyTv = null;
    target.headImg = null;
    target.welfare_count_down = null;
    target.welfare_count_up = null;
    target.welfareCount = null;
    target.selectOne = null;
    target.selectSharonRv = null;
    target.selectTwo = null;
    target.email_layout = null;
    target.htmlTv = null;
    target.add_sharon_layout = null;
    target.delete_sharon_layout = null;
    target.sharon_name = null;
    target.sharon_time = null;
    target.deleteSharonBtn = null;
    target.email = null;
    target.titleTv = null;
    target.fileName = null;
    target.suchAs = null;
    target.joinWelfareBtn = null;
    target.email_layout_parent = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding on to the activity after unbind.
    welfareCountDownView.setOnClickListener(null);
    welfareCountDownView = null;
    welfareCountUpView.setOnClickListener(null);
    welfareCountUpView = null;
    selectOneView.setOnClickListener(null);
    selectOneView = null;
    selectTwoView.setOnClickListener(null);
    selectTwoView = null;
    addSharonLayoutView.setOnClickListener(null);
    addSharonLayoutView = null;
    deleteSharonBtnView.setOnClickListener(null);
    deleteSharonBtnView = null;
    joinWelfareBtnView.setOnClickListener(null);
    joinWelfareBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    emailCopyView.setOnClickListener(null);
    emailCopyView = null;
  }
}
