/*
 * Binds seventeen view fields of MineCenterActivtity and sends clicks from five views to one
 * handler, onViewClicked, which receives the clicked view and so can branch on it. Three of those
 * views (back, attention_layout, chat_btn) are also stored as typed fields; each is found once and
 * cast, so the field and the listener share one object. atte_layout and fans_layout only get
 * listeners. unbind clears all fields and listeners and can succeed only once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of MineCenterActivtity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineCenterActivtity_ViewBinding implements Unbinder {
  private MineCenterActivtity target;

  /**
   * Views with listeners are held here so unbind can detach each one; they are declared in a
   * different order from the one they are bound in.
   */
  private View attentionLayoutView;

  private View backView;

  private View chatBtnView;

  private View atteLayoutView;

  private View fansLayoutView;

  public MineCenterActivtity_ViewBinding(MineCenterActivtity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCenterActivtity_ViewBinding(final MineCenterActivtity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same instance serves both the back field and the
    // click handler; castView then checks that it is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and all five listeners call this same method, so any
        // branching in the activity has to use the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Same find-then-cast pattern as back: attentionLayout, and chatBtn below, are RelativeLayouts
    // that are also clickable.
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'attentionLayout' and method 'onViewClicked'");
    target.attentionLayout = Utils.castView(view, R.id.attention_layout, "field 'attentionLayout'", RelativeLayout.class);
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'onViewClicked'");
    target.chatBtn = Utils.castView(view, R.id.chat_btn, "field 'chatBtn'", RelativeLayout.class);
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only; none of them gets a listener.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attentionCount'", TextView.class);
    target.fansCount = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fansCount'", TextView.class);
    target.ground_count = Utils.findRequiredViewAsType(source, R.id.ground_count, "field 'ground_count'", TextView.class);
    // atte_layout and fans_layout have no field on the activity; they are found only to attach the
    // shared click handler, so the activity reaches them only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.atte_layout, "method 'onViewClicked'");
    atteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'onViewClicked'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCenterActivtity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws IllegalStateException rather than clearing
    // the fields twice.
    this.target = null;

    target.back = null;
    target.appBar = null;
    target.tabLayout = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.headImg = null;
    target.name = null;
    target.content = null;
    target.attentionLayout = null;
    target.chatBtn = null;
    target.parent = null;
    target.title_layout = null;
    target.title = null;
    target.attentionTv = null;
    target.attentionCount = null;
    target.fansCount = null;
    target.ground_count = null;

    // Listeners are removed in field declaration order, not binding order; the order does not
    // matter because each step is independent.
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    atteLayoutView.setOnClickListener(null);
    atteLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
  }
}
