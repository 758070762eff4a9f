package com.weldeto.app.android.activity.details;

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

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of CoachDetailsEditActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachDetailsEditActivity_ViewBinding implements Unbinder {
  private CoachDetailsEditActivity target;

  private View shareImgView;

  private View reserveBtnView;

  private View startRoomBtnView;

  private View statusIngView;

  private View statusFinishView;

  public CoachDetailsEditActivity_ViewBinding(CoachDetailsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachDetailsEditActivity_ViewBinding(final CoachDetailsEditActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.coach_level = Utils.findRequiredViewAsType(source, R.id.coach_level, "field 'coach_level'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserve_btn' and method 'reserve_btn'");
    target.reserve_btn = Utils.castView(view, R.id.reserve_btn, "field 'reserve_btn'", TextView.class);
    reserveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_room_btn, "field 'start_room_btn' and method 'start_room_btn'");
    target.start_room_btn = Utils.castView(view, R.id.start_room_btn, "field 'start_room_btn'", TextView.class);
    startRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_room_btn();
      }
    });
    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", com.androidkun.xtablayout.XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", androidx.appcompat.widget.Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", com.google.android.material.appbar.CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'share_img'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_img();
      }
    });
    target.welfare_layout = Utils.findRequiredViewAsType(source, R.id.welfare_layout, "field 'welfare_layout'", RelativeLayout.class);
    target.welfare_count = Utils.findRequiredViewAsType(source, R.id.welfare_count, "field 'welfare_count'", TextView.class);
    target.welfare_last_count = Utils.findRequiredViewAsType(source, R.id.welfare_last_count, "field 'welfare_last_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_finish, "field 'status_finish' and method 'status_finish'");
    target.status_finish = Utils.castView(view, R.id.status_finish, "field 'status_finish'", CardView.class);
    statusFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.status_finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.status_ing, "field 'status_ing' and method 'status_ing'");
    target.status_ing = Utils.castView(view, R.id.status_ing, "field 'status_ing'", CardView.class);
    statusIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.status_ing();
      }
    });
  }

  @Override
  public void unbind() {
    CoachDetailsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.cover_img = null;
    target.parent = null;
    target.name = null;
    target.coach_level = null;
    target.price = null;
    target.reserve_btn = null;
    target.start_room_btn = null;
    target.label_rv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbaretail = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.share_img = null;
    target.welfare_layout = null;
    target.welfare_count = null;
    target.welfare_last_count = null;
    target.status_finish = null;
    target.status_ing = null;

    shareImgView.setOnClickListener(null);
    shareImgView = null;
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
    startRoomBtnView.setOnClickListener(null);
    startRoomBtnView = null;
    statusIngView.setOnClickListener(null);
    statusIngView = null;
    statusFinishView.setOnClickListener(null);
    statusFinishView = null;
  }
}
