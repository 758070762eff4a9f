/*
 * Binds ReleaseOnlineShalonActivity's release form: thirty-six view fields, covering layouts,
 * price and visibility choices, cover image, time and category labels, name and introduction
 * inputs, media controls and a switch, plus sixteen debounced click listeners that each call the
 * activity method named like the clicked view's id. Thirteen of the click views are also fields
 * and are found once and cast; timer_layout, classify_layout and back have only listeners. unbind
 * nulls all thirty-six fields, then detaches the sixteen listeners, and may be called once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.XCRoundRectImageView;

/**
 * Binds the @BindView fields and @OnClick methods of ReleaseOnlineShalonActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReleaseOnlineShalonActivity_ViewBinding implements Unbinder {
  private ReleaseOnlineShalonActivity target;

  /**
   * Sixteen view references, one per click target, so unbind can remove each listener even where
   * the activity has no field or its field is already null.
   */
  private View selectBtnView;

  private View publicBtnView;

  private View semiPublicBtnView;

  private View privateBtnView;

  private View freeBtnView;

  private View tollBtnView;

  private View timerLayoutView;

  private View classifyLayoutView;

  private View coverImgView;

  private View releaseBtnView;

  private View deletePicBtnView;

  private View onlineLiveTvView;

  private View onlineInterviewView;

  private View backView;

  private View videoTvView;

  private View voiceBtnView;

  public ReleaseOnlineShalonActivity_ViewBinding(ReleaseOnlineShalonActivity target) {
    // The decor view is the search root, so the whole window is searched and the layout must be in
    // place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOnlineShalonActivity_ViewBinding(final ReleaseOnlineShalonActivity target, View source) {
    // Stored before any lookup; if a lookup throws, the binding is never returned to the caller,
    // so no unbind can follow.
    this.target = target;

    View view;
    // Container views are bound first; if any of them is missing, the constructor throws before a
    // single listener is installed.
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.introduction_layout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introduction_layout'", ConstraintLayout.class);
    target.cover_layout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'cover_layout'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", CardView.class);
    // free_btn and toll_btn each get a separate listener; this binding only forwards the click and
    // holds no selection state.
    view = Utils.findRequiredView(source, R.id.free_btn, "field 'free_btn' and method 'free_btn'");
    target.free_btn = Utils.castView(view, R.id.free_btn, "field 'free_btn'", RelativeLayout.class);
    freeBtnView = view;
    // The anonymous listener captures target, so each click view keeps the activity reachable
    // until unbind replaces its listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.free_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.toll_btn, "field 'toll_btn' and method 'toll_btn'");
    target.toll_btn = Utils.castView(view, R.id.toll_btn, "field 'toll_btn'", RelativeLayout.class);
    tollBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toll_btn();
      }
    });
    // toll_tv, free_tv and the coach_coin views are fields only; clicks on them are not handled by
    // this binding.
    target.toll_tv = Utils.findRequiredViewAsType(source, R.id.toll_tv, "field 'toll_tv'", TextView.class);
    target.free_tv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'free_tv'", TextView.class);
    // coach_coin, coach_coin_layout and coach_coin_tv are three separate ids; a wrong type at any
    // of them throws here before the visibility buttons are bound.
    target.coach_coin = Utils.findRequiredViewAsType(source, R.id.coach_coin, "field 'coach_coin'", TextView.class);
    target.coach_coin_layout = Utils.findRequiredViewAsType(source, R.id.coach_coin_layout, "field 'coach_coin_layout'", RelativeLayout.class);
    target.coach_coin_tv = Utils.findRequiredViewAsType(source, R.id.coach_coin_tv, "field 'coach_coin_tv'", TextView.class);
    // public_btn, semi_public_btn and private_btn follow the same pattern as the price pair: one
    // found view serves both as field and as click target.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", RelativeLayout.class);
    publicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.semi_public_btn, "field 'semi_public_btn' and method 'semi_public_btn'");
    target.semi_public_btn = Utils.castView(view, R.id.semi_public_btn, "field 'semi_public_btn'", RelativeLayout.class);
    semiPublicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.semi_public_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_btn, "field 'private_btn' and method 'private_btn'");
    target.private_btn = Utils.castView(view, R.id.private_btn, "field 'private_btn'", RelativeLayout.class);
    privateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_btn();
      }
    });
    target.public_tv = Utils.findRequiredViewAsType(source, R.id.public_tv, "field 'public_tv'", TextView.class);
    target.semi_public_tv = Utils.findRequiredViewAsType(source, R.id.semi_public_tv, "field 'semi_public_tv'", TextView.class);
    target.private_tv = Utils.findRequiredViewAsType(source, R.id.private_tv, "field 'private_tv'", TextView.class);
    target.icf_tv = Utils.findRequiredViewAsType(source, R.id.icf_tv, "field 'icf_tv'", TextView.class);
    // select_btn is held as a RadioButton field and also forwards clicks to select_btn(); the
    // binding does not read or change its checked state.
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'select_btn'");
    target.select_btn = Utils.castView(view, R.id.select_btn, "field 'select_btn'", RadioButton.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_btn();
      }
    });
    // The cover image is an XCRoundRectImageView; the cast fails for a plain ImageView at
    // cover_img, since the check needs that class or a subclass.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover_img' and method 'cover_img'");
    target.cover_img = Utils.castView(view, R.id.cover_img, "field 'cover_img'", XCRoundRectImageView.class);
    coverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cover_img();
      }
    });
    // pic_icon, time_et and classify_et get no listeners; the only time and category clicks bound
    // here are on timer_layout and classify_layout further down.
    target.pic_icon = Utils.findRequiredViewAsType(source, R.id.pic_icon, "field 'pic_icon'", ImageView.class);
    target.time_et = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'time_et'", TextView.class);
    target.classify_et = Utils.findRequiredViewAsType(source, R.id.classify_et, "field 'classify_et'", TextView.class);
    target.shalon_name = Utils.findRequiredViewAsType(source, R.id.shalon_name, "field 'shalon_name'", EditText.class);
    // introduction_et is typed EditText here, so a plain TextView at this id would fail the cast.
    target.introduction_et = Utils.findRequiredViewAsType(source, R.id.introduction_et, "field 'introduction_et'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_pic_btn, "field 'delete_pic_btn' and method 'delete_pic_btn'");
    target.delete_pic_btn = Utils.castView(view, R.id.delete_pic_btn, "field 'delete_pic_btn'", ImageView.class);
    deletePicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_pic_btn();
      }
    });
    // release_btn is a TextView that is both field and click target; its listener calls
    // release_btn() on the activity captured by the constructor.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", TextView.class);
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    // switch1 is a field only; no change or click listener is installed on it here.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    // video_btn is a field only and the video click goes to video_tv, while for voice the
    // voice_btn layout itself is the click target and voice_tv is a field only.
    target.video_btn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'video_btn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice_btn' and method 'voice_btn'");
    target.voice_btn = Utils.castView(view, R.id.voice_btn, "field 'voice_btn'", RelativeLayout.class);
    voiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'video_tv' and method 'video_tv'");
    target.video_tv = Utils.castView(view, R.id.video_tv, "field 'video_tv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_tv();
      }
    });
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    // online_live_tv and online_interview are TextViews acting as a pair of click targets, each
    // forwarding to the method of the same name.
    view = Utils.findRequiredView(source, R.id.online_live_tv, "field 'online_live_tv' and method 'online_live_tv'");
    target.online_live_tv = Utils.castView(view, R.id.online_live_tv, "field 'online_live_tv'", TextView.class);
    onlineLiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online_live_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.online_interview, "field 'online_interview' and method 'online_interview'");
    target.online_interview = Utils.castView(view, R.id.online_interview, "field 'online_interview'", TextView.class);
    onlineInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online_interview();
      }
    });
    // timer_layout, classify_layout and back are found with findRequiredView and never cast, since
    // they only need a click listener.
    view = Utils.findRequiredView(source, R.id.timer_layout, "method 'timer_layout'");
    timerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timer_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_layout, "method 'classify_layout'");
    classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify_layout();
      }
    });
    // The back view is the last lookup; a failure at any earlier id means it never gets a
    // listener.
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
    ReleaseOnlineShalonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check rejects a repeat call before it reaches the listener views,
    // which are null after the first call.
    this.target = null;

    // Fields are nulled in binding order, so the activity holds no view references once this block
    // finishes.
    target.parent_layout = null;
    target.scroll_view = null;
    target.introduction_layout = null;
    target.cover_layout = null;
    target.bottom_layout = null;
    target.free_btn = null;
    target.toll_btn = null;
    target.toll_tv = null;
    target.free_tv = null;
    target.coach_coin = null;
    target.coach_coin_layout = null;
    target.coach_coin_tv = null;
    target.public_btn = null;
    target.semi_public_btn = null;
    target.private_btn = null;
    target.public_tv = null;
    target.semi_public_tv = null;
    target.private_tv = null;
    target.icf_tv = null;
    target.select_btn = null;
    target.cover_img = null;
    target.pic_icon = null;
    target.time_et = null;
    target.classify_et = null;
    target.shalon_name = null;
    target.introduction_et = null;
    target.title = null;
    target.delete_pic_btn = null;
    target.release_btn = null;
    target.switch1 = null;
    target.video_btn = null;
    target.voice_btn = null;
    target.video_tv = null;
    target.voice_tv = null;
    target.online_live_tv = null;
    target.online_interview = null;

    // Listeners are removed in field declaration order rather than binding order; each removal is
    // independent, so the order has no effect.
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    semiPublicBtnView.setOnClickListener(null);
    semiPublicBtnView = null;
    privateBtnView.setOnClickListener(null);
    privateBtnView = null;
    freeBtnView.setOnClickListener(null);
    freeBtnView = null;
    tollBtnView.setOnClickListener(null);
    tollBtnView = null;
    timerLayoutView.setOnClickListener(null);
    timerLayoutView = null;
    classifyLayoutView.setOnClickListener(null);
    classifyLayoutView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    deletePicBtnView.setOnClickListener(null);
    deletePicBtnView = null;
    onlineLiveTvView.setOnClickListener(null);
    onlineLiveTvView = null;
    onlineInterviewView.setOnClickListener(null);
    onlineInterviewView = null;
    // backView has no activity field, so this is the only place its listener is removed.
    backView.setOnClickListener(null);
    backView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
  }
}
