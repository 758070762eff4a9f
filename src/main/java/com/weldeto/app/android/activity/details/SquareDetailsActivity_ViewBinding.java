/*
 * Attaches SquareDetailsActivity's comment list, refresh layout, live-room status and timer views,
 * price labels, and three parallel profile cards (feed, user, coach) to the views under a root. It
 * also routes nine controls' taps to same-named activity methods. The constructor is the only
 * place these fields are set, and unbind() is the only place they are cleared; unbind() may run
 * once. Each clickable view is kept privately because several, such as review_video, back and
 * share_btn, have no activity field to reach them through.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the @BindView fields and @OnClick methods of SquareDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class SquareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks the binding as spent.
   */
  private SquareDetailsActivity target;

  private View writeCommentBtnView;

  private View reviewAudioView;

  private View reviewVideoView;

  private View coachBtnView;

  private View feedBtnView;

  private View userBtnView;

  private View backView;

  private View shareBtnView;

  private View startRoomBtnView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be inflated
   * into the activity's window when this runs.
   */
  public SquareDetailsActivity_ViewBinding(SquareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. The first missing id or wrong type stops the constructor, leaving
   * earlier fields assigned and no later listener attached.
   */
  public SquareDetailsActivity_ViewBinding(final SquareDetailsActivity target, View source) {
    this.target = target;

    View view;
    // comment_list is the first lookup; if the layout lacks it, nothing else is bound.
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    // The id refreshLayout is stored in mRefreshLayout; the id and field names differ, so both
    // must be changed together.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    // write_comment_btn is both a field and a click target. findRequiredView returns the untyped
    // view, castView checks that it is a TextView, and the same object is kept for unbind().
    view = Utils.findRequiredView(source, R.id.write_comment_btn, "field 'write_comment_btn' and method 'write_comment_btn'");
    target.write_comment_btn = Utils.castView(view, R.id.write_comment_btn, "field 'write_comment_btn'", TextView.class);
    writeCommentBtnView = view;
    // The listener captures target, which is why unbind() must clear it. DebouncingOnClickListener
    // ignores a tap that comes before the previous tap's re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.write_comment_btn();
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // timer_tv must be the DigitalTimer class from the live-room widget package; a plain TextView
    // under this id fails the type check.
    target.timer_tv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timer_tv'", DigitalTimer.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.live_layout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'live_layout'", LinearLayout.class);
    target.timer_layout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
    target.time_type = Utils.findRequiredViewAsType(source, R.id.time_type, "field 'time_type'", TextView.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.introduction_layout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introduction_layout'", LinearLayout.class);
    target.digital_timer_layout = Utils.findRequiredViewAsType(source, R.id.digital_timer_layout, "field 'digital_timer_layout'", LinearLayout.class);
    // start_room_btn is a TextView the activity also keeps as a field, so it is found, cast and
    // given a listener in one step.
    view = Utils.findRequiredView(source, R.id.start_room_btn, "field 'start_room_btn' and method 'start_room_btn'");
    target.start_room_btn = Utils.castView(view, R.id.start_room_btn, "field 'start_room_btn'", TextView.class);
    startRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_room_btn();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.online_count = Utils.findRequiredViewAsType(source, R.id.online_count, "field 'online_count'", TextView.class);
    target.review_layout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'review_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.review_audio, "field 'review_audio' and method 'review_audio'");
    // review_audio is cast to CardView, so the layout's review_audio must be a CardView or a
    // subclass. review_video below is bound untyped, since only its click is used.
    target.review_audio = Utils.castView(view, R.id.review_audio, "field 'review_audio'", CardView.class);
    reviewAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review_audio();
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price_dou = Utils.findRequiredViewAsType(source, R.id.price_dou, "field 'price_dou'", TextView.class);
    // The feed, user and coach cards repeat one shape: image, button, name, level tag, empty-state
    // text, divider, text and a ConstraintLayout container. Each card's ids are looked up
    // separately, so all of them must exist in the layout.
    target.feed_img = Utils.findRequiredViewAsType(source, R.id.feed_img, "field 'feed_img'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.feed_btn, "field 'feed_btn' and method 'feed_btn'");
    target.feed_btn = Utils.castView(view, R.id.feed_btn, "field 'feed_btn'", TextView.class);
    feedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feed_btn();
      }
    });
    target.feed_name = Utils.findRequiredViewAsType(source, R.id.feed_name, "field 'feed_name'", TextView.class);
    target.feed_level_tag = Utils.findRequiredViewAsType(source, R.id.feed_level_tag, "field 'feed_level_tag'", TextView.class);
    target.feed_null_tv = Utils.findRequiredViewAsType(source, R.id.feed_null_tv, "field 'feed_null_tv'", TextView.class);
    // feed_line, user_line and coach_line are typed as plain View, so any view class under these
    // ids passes.
    target.feed_line = Utils.findRequiredViewAsType(source, R.id.feed_line, "field 'feed_line'", View.class);
    target.feed_tv = Utils.findRequiredViewAsType(source, R.id.feed_tv, "field 'feed_tv'", TextView.class);
    target.feed_layout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feed_layout'", ConstraintLayout.class);
    target.feed_tag_special = Utils.findRequiredViewAsType(source, R.id.feed_tag_special, "field 'feed_tag_special'", RelativeLayout.class);
    target.coach_tag_special = Utils.findRequiredViewAsType(source, R.id.coach_tag_special, "field 'coach_tag_special'", RelativeLayout.class);
    target.user_tag_special = Utils.findRequiredViewAsType(source, R.id.user_tag_special, "field 'user_tag_special'", RelativeLayout.class);
    target.feed_tag_learn = Utils.findRequiredViewAsType(source, R.id.feed_tag_learn, "field 'feed_tag_learn'", RelativeLayout.class);
    target.coach_tag_learn = Utils.findRequiredViewAsType(source, R.id.coach_tag_learn, "field 'coach_tag_learn'", RelativeLayout.class);
    target.user_tag_learn = Utils.findRequiredViewAsType(source, R.id.user_tag_learn, "field 'user_tag_learn'", RelativeLayout.class);
    // user_img and coach_img, like feed_img, must be CircleImageView instances.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    // user_btn, feed_btn and coach_btn each carry their own listener and private field, so the
    // three cards' buttons reach three distinct activity methods.
    view = Utils.findRequiredView(source, R.id.user_btn, "field 'user_btn' and method 'user_btn'");
    target.user_btn = Utils.castView(view, R.id.user_btn, "field 'user_btn'", TextView.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_btn();
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_level_tag = Utils.findRequiredViewAsType(source, R.id.user_level_tag, "field 'user_level_tag'", TextView.class);
    target.user_null_tv = Utils.findRequiredViewAsType(source, R.id.user_null_tv, "field 'user_null_tv'", TextView.class);
    target.user_line = Utils.findRequiredViewAsType(source, R.id.user_line, "field 'user_line'", View.class);
    target.user_tv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'user_tv'", TextView.class);
    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", ConstraintLayout.class);
    target.coach_img = Utils.findRequiredViewAsType(source, R.id.coach_img, "field 'coach_img'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.coach_btn, "field 'coach_btn' and method 'coach_btn'");
    target.coach_btn = Utils.castView(view, R.id.coach_btn, "field 'coach_btn'", TextView.class);
    coachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_btn();
      }
    });
    target.coach_name = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coach_name'", TextView.class);
    target.coach_level_tag = Utils.findRequiredViewAsType(source, R.id.coach_level_tag, "field 'coach_level_tag'", TextView.class);
    target.coach_null_tv = Utils.findRequiredViewAsType(source, R.id.coach_null_tv, "field 'coach_null_tv'", TextView.class);
    target.coach_line = Utils.findRequiredViewAsType(source, R.id.coach_line, "field 'coach_line'", View.class);
    target.coach_tv = Utils.findRequiredViewAsType(source, R.id.coach_tv, "field 'coach_tv'", TextView.class);
    target.coach_layout = Utils.findRequiredViewAsType(source, R.id.coach_layout, "field 'coach_layout'", ConstraintLayout.class);
    // review_video, back and share_btn have no activity field; they are bound only to carry a
    // click handler.
    view = Utils.findRequiredView(source, R.id.review_video, "method 'review_video'");
    reviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review_video();
      }
    });
    // back is looked up by the id R.id.back; only the first match under source is used, so any
    // second view with that id in the window gets no handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // share_btn is found by id alone and typed only as View, so any view class works here.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'share_btn'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_btn();
      }
    });
  }

  /**
   * Reverses the constructor: it clears all 53 activity view fields, then detaches and drops the
   * nine click targets.
   */
  @Override
  public void unbind() {
    SquareDetailsActivity target = this.target;
    // Calling unbind() twice throws, so the caller must track whether it has already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later call fails the check above.
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds the view tree through them.
    target.comment_list = null;
    target.mRefreshLayout = null;
    target.comment_count = null;
    target.write_comment_btn = null;
    target.status = null;
    target.timer_tv = null;
    target.gif = null;
    target.time = null;
    target.introduction = null;
    target.title = null;
    target.live_layout = null;
    target.timer_layout = null;
    target.time_type = null;
    target.cover_img = null;
    target.introduction_layout = null;
    target.digital_timer_layout = null;
    target.start_room_btn = null;
    target.parent = null;
    target.online_count = null;
    target.review_layout = null;
    target.review_audio = null;
    target.price = null;
    target.price_dou = null;
    target.feed_img = null;
    target.feed_btn = null;
    target.feed_name = null;
    target.feed_level_tag = null;
    target.feed_null_tv = null;
    target.feed_line = null;
    target.feed_tv = null;
    target.feed_layout = null;
    target.feed_tag_special = null;
    target.coach_tag_special = null;
    target.user_tag_special = null;
    target.feed_tag_learn = null;
    target.coach_tag_learn = null;
    target.user_tag_learn = null;
    target.user_img = null;
    target.user_btn = null;
    target.user_name = null;
    target.user_level_tag = null;
    target.user_null_tv = null;
    target.user_line = null;
    target.user_tv = null;
    target.user_layout = null;
    target.coach_img = null;
    target.coach_btn = null;
    target.coach_name = null;
    target.coach_level_tag = null;
    target.coach_null_tv = null;
    target.coach_line = null;
    target.coach_tv = null;
    target.coach_layout = null;

    // Clearing each listener drops the view's reference to the activity through the anonymous
    // class. The private fields are then nulled so this object holds no views.
    writeCommentBtnView.setOnClickListener(null);
    writeCommentBtnView = null;
    reviewAudioView.setOnClickListener(null);
    reviewAudioView = null;
    reviewVideoView.setOnClickListener(null);
    reviewVideoView = null;
    coachBtnView.setOnClickListener(null);
    coachBtnView = null;
    feedBtnView.setOnClickListener(null);
    feedBtnView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    startRoomBtnView.setOnClickListener(null);
    startRoomBtnView = null;
  }
}
