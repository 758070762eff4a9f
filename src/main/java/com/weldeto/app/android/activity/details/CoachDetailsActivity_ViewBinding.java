package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of CoachDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachDetailsActivity_ViewBinding implements Unbinder {
  private CoachDetailsActivity target;

  private View shareImgView;

  private View attentionBtnView;

  private View chatBtnView;

  private View reserveBtnView;

  public CoachDetailsActivity_ViewBinding(CoachDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachDetailsActivity_ViewBinding(final CoachDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.coach_level = Utils.findRequiredViewAsType(source, R.id.coach_level, "field 'coach_level'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.welfare_count = Utils.findRequiredViewAsType(source, R.id.welfare_count, "field 'welfare_count'", TextView.class);
    target.welfare_last_count = Utils.findRequiredViewAsType(source, R.id.welfare_last_count, "field 'welfare_last_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserve_btn' and method 'reserve_btn'");
    target.reserve_btn = Utils.castView(view, R.id.reserve_btn, "field 'reserve_btn'", TextView.class);
    reserveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve_btn();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'share_img'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_img();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.attention_btn, "field 'attention_btn' and method 'attention_btn'");
    target.attention_btn = Utils.castView(view, R.id.attention_btn, "field 'attention_btn'", LinearLayout.class);
    attentionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention_btn();
      }
    });
    target.attention_icon = Utils.findRequiredViewAsType(source, R.id.attention_icon, "field 'attention_icon'", ImageView.class);
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chat_btn' and method 'chat_btn'");
    target.chat_btn = Utils.castView(view, R.id.chat_btn, "field 'chat_btn'", TextView.class);
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat_btn();
      }
    });
    target.welfare_layout = Utils.findRequiredViewAsType(source, R.id.welfare_layout, "field 'welfare_layout'", RelativeLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", CardView.class);
  }

  @Override
  public void unbind() {
    CoachDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbaretail = null;
    target.toolbarLayout = null;
    target.cover_img = null;
    target.name = null;
    target.coach_level = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.parent = null;
    target.label_rv = null;
    target.price = null;
    target.welfare_count = null;
    target.welfare_last_count = null;
    target.reserve_btn = null;
    target.appBar = null;
    target.share_img = null;
    target.refreshLayout = null;
    target.attention_btn = null;
    target.attention_icon = null;
    target.attention_tv = null;
    target.chat_btn = null;
    target.welfare_layout = null;
    target.price_tv = null;
    target.chat_layout = null;

    shareImgView.setOnClickListener(null);
    shareImgView = null;
    attentionBtnView.setOnClickListener(null);
    attentionBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
  }
}
