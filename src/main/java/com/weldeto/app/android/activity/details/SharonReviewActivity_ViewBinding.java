/*
 * Wires SharonReviewActivity's player, audio controls, tabs and action buttons to the views under
 * a root, and routes taps on eight controls to same-named activity methods. The constructor
 * assigns the activity's fields in one pass and keeps each clickable view in a private field,
 * which unbind() later uses to detach listeners. Construction must come after the layout is
 * inflated, and unbind() may run at most once; after it, this object holds nothing.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of SharonReviewActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class SharonReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private SharonReviewActivity target;

  /**
   * The eight private view fields hold the click targets, whether or not the activity also has a
   * field for them, so each listener can be removed in unbind().
   */
  private View goBackView;

  private View fastForwardView;

  private View mediaStartView;

  private View backView;

  private View playerStartView;

  private View rewardBtnView;

  private View shareBtnView;

  private View speedView;

  /**
   * Searches the whole window from the decor view, so it works only once the activity's content
   * view is set.
   */
  public SharonReviewActivity_ViewBinding(SharonReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. If any lookup throws, the fields assigned before it
   * stay set on the activity and no later listener is attached.
   */
  public SharonReviewActivity_ViewBinding(final SharonReviewActivity target, View source) {
    this.target = target;

    View view;
    // The id player is stored in playerView; the field and id names differ, so renaming either
    // needs the matching change.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", SuperPlayerView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.seekBar_audio_layout = Utils.findRequiredViewAsType(source, R.id.seekBar_audio_layout, "field 'seekBar_audio_layout'", LinearLayout.class);
    // cover_img1 is typed as plain View, so any view class with this id passes the type check.
    target.cover_img1 = Utils.findRequiredViewAsType(source, R.id.cover_img1, "field 'cover_img1'", View.class);
    // Clickable fields go through findRequiredView and then castView: the untyped view is kept for
    // the listener, and the cast reference to the same object goes to the activity.
    view = Utils.findRequiredView(source, R.id.player_start, "field 'player_start' and method 'player_start'");
    target.player_start = Utils.castView(view, R.id.player_start, "field 'player_start'", ImageView.class);
    playerStartView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread. The listener captures target, so the view references the activity
    // until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.player_start();
      }
    });
    target.switch1_tv = Utils.findRequiredViewAsType(source, R.id.switch1_tv, "field 'switch1_tv'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.media_layout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'media_layout'", RelativeLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.media_start, "field 'media_start' and method 'media_start'");
    target.media_start = Utils.castView(view, R.id.media_start, "field 'media_start'", ImageView.class);
    mediaStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media_start();
      }
    });
    view = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'speed'");
    target.speed = Utils.castView(view, R.id.speed, "field 'speed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speed();
      }
    });
    target.thumb_layout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumb_layout'", RelativeLayout.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seekbar_progress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbar_progress'", TCPointSeekBar.class);
    target.media_thumb = Utils.findRequiredViewAsType(source, R.id.media_thumb, "field 'media_thumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reward_btn, "field 'reward_btn' and method 'reward_btn'");
    target.reward_btn = Utils.castView(view, R.id.reward_btn, "field 'reward_btn'", ImageView.class);
    rewardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reward_btn();
      }
    });
    target.switch_layout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switch_layout'", LinearLayout.class);
    target.review_text = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'review_text'", TextView.class);
    // go_back, fast_forward, back and share_btn have no activity field; they are looked up only to
    // attach a click handler.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'go_back'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_forward, "method 'fast_forward'");
    fastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fast_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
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
   * Clears the activity's view fields first and then detaches every listener; neither group reads
   * the other, so their order is free.
   */
  @Override
  public void unbind() {
    SharonReviewActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails the check above.
    this.target = null;

    target.playerView = null;
    target.switch1 = null;
    target.cover_img = null;
    target.seekBar_audio_layout = null;
    target.cover_img1 = null;
    target.player_start = null;
    target.switch1_tv = null;
    target.logo = null;
    target.tv_name = null;
    target.layout = null;
    target.media_layout = null;
    target.content_layout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.media_start = null;
    target.speed = null;
    target.thumb_layout = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seekbar_progress = null;
    target.media_thumb = null;
    target.reward_btn = null;
    target.switch_layout = null;
    target.review_text = null;

    // Removing a listener drops the anonymous class and its captured target, so the view stops
    // referencing the activity. Nulling the field then drops this object's reference to the view.
    goBackView.setOnClickListener(null);
    goBackView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    mediaStartView.setOnClickListener(null);
    mediaStartView = null;
    backView.setOnClickListener(null);
    backView = null;
    playerStartView.setOnClickListener(null);
    playerStartView = null;
    rewardBtnView.setOnClickListener(null);
    rewardBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    speedView.setOnClickListener(null);
    speedView = null;
  }
}
