/*
 * Attaches VideoNewStudyActivity's player, lesson text and list, audio seek controls and progress
 * indicator to the views under a root, and routes six controls' taps to same-named activity
 * methods. The constructor fills the activity's fields and keeps each clickable view privately.
 * unbind() clears the fields and detaches those listeners, and may run only once. The activity's
 * fields are usable only between these two calls.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.CircleProgress;

/**
 * Binds the @BindView fields and @OnClick methods of VideoNewStudyActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class VideoNewStudyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second call is detected.
   */
  private VideoNewStudyActivity target;

  /**
   * Six click targets. speed, back and media_start also have activity fields, while player_start,
   * go_back and fast_forward are kept only here.
   */
  private View speedView;

  private View backView;

  private View playerStartView;

  private View mediaStartView;

  private View goBackView;

  private View fastForwardView;

  /**
   * Uses the decor view as the root, so the layout must be inflated first.
   */
  public VideoNewStudyActivity_ViewBinding(VideoNewStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failing lookup stops construction here and leaves already assigned fields set.
   */
  public VideoNewStudyActivity_ViewBinding(final VideoNewStudyActivity target, View source) {
    this.target = target;

    View view;
    // The id player is stored in playerView, so renaming one side needs the other.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", SuperPlayerView.class);
    // back is found untyped and cast to ImageView for the activity's field, and the untyped view
    // is kept for unbind(); both references point to one object.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener captures target, tying the view to the activity until unbind() clears
    // it. DebouncingOnClickListener drops a tap made before the previous tap's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The id refreshLayout is stored in mRefreshLayout; the names differ, so change both together.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.manuscript = Utils.findRequiredViewAsType(source, R.id.manuscript, "field 'manuscript'", TextView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.study_type = Utils.findRequiredViewAsType(source, R.id.study_type, "field 'study_type'", TextView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", RelativeLayout.class);
    target.thumb_layout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumb_layout'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.media_layout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'media_layout'", RelativeLayout.class);
    target.media_thumb = Utils.findRequiredViewAsType(source, R.id.media_thumb, "field 'media_thumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.media_start, "field 'media_start' and method 'media_start'");
    target.media_start = Utils.castView(view, R.id.media_start, "field 'media_start'", ImageView.class);
    mediaStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media_start();
      }
    });
    // seekbar_progress must be a TCPointSeekBar from the player library's view package.
    target.seekbar_progress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbar_progress'", TCPointSeekBar.class);
    target.seekBar_audio_layout = Utils.findRequiredViewAsType(source, R.id.seekBar_audio_layout, "field 'seekBar_audio_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'speed'");
    target.speed = Utils.castView(view, R.id.speed, "field 'speed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speed();
      }
    });
    // progress_bar must be the app's own CircleProgress widget.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", CircleProgress.class);
    // parent must be a NestedScrollView here; a different container under this id throws.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", NestedScrollView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    // player_start, go_back and fast_forward are click-only: no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.player_start, "method 'player_start'");
    playerStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.player_start();
      }
    });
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
  }

  /**
   * Clears all 24 activity view fields, then detaches and drops the six click targets.
   */
  @Override
  public void unbind() {
    VideoNewStudyActivity target = this.target;
    // A second call throws, so unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so any later call fails the check.
    this.target = null;

    target.playerView = null;
    target.back = null;
    target.title = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;
    target.manuscript = null;
    target.contents = null;
    target.layout = null;
    target.study_type = null;
    target.course_title = null;
    target.thumb = null;
    target.player_layout = null;
    target.thumb_layout = null;
    target.layout1 = null;
    target.media_layout = null;
    target.media_thumb = null;
    target.media_start = null;
    target.seekbar_progress = null;
    target.seekBar_audio_layout = null;
    target.speed = null;
    target.progress_bar = null;
    target.parent = null;
    target.tv_current = null;
    target.tv_duration = null;

    // Removing each listener breaks the view-to-activity link through the captured target. Nulling
    // the fields then releases the views from this object.
    speedView.setOnClickListener(null);
    speedView = null;
    backView.setOnClickListener(null);
    backView = null;
    playerStartView.setOnClickListener(null);
    playerStartView = null;
    mediaStartView.setOnClickListener(null);
    mediaStartView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
  }
}
