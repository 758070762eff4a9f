/*
 * Binds ReleaseOnlineGymActivity's form: a name EditText, mode, time, media and release controls
 * and several labels go into fourteen activity fields, and nine views get debounced click
 * listeners that call the activity method of the same name as their id. Eight of the click views
 * are also fields, so each is found once and cast; only back has no field. unbind nulls every
 * field, then detaches all nine listeners, and throws if the binding was already cleared.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of ReleaseOnlineGymActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReleaseOnlineGymActivity_ViewBinding implements Unbinder {
  private ReleaseOnlineGymActivity target;

  /**
   * One reference per click view, held so unbind can still detach each listener after the
   * activity's fields are nulled.
   */
  private View onlineLiveTvView;

  private View onlineInterviewView;

  private View startTimeView;

  private View selectBtnView;

  private View endTimeView;

  private View videoTvView;

  private View voiceBtnView;

  private View backView;

  private View releaseBtnView;

  public ReleaseOnlineGymActivity_ViewBinding(ReleaseOnlineGymActivity target) {
    // Searching from the decor view means the activity's content view must be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOnlineGymActivity_ViewBinding(final ReleaseOnlineGymActivity target, View source) {
    this.target = target;

    View view;
    target.shalon_name = Utils.findRequiredViewAsType(source, R.id.shalon_name, "field 'shalon_name'", EditText.class);
    // The description names both the field and the method, so an exception for a missing
    // online_interview says which binding failed.
    view = Utils.findRequiredView(source, R.id.online_interview, "field 'online_interview' and method 'online_interview'");
    // Same object as the view local, so the field and the click listener always refer to one
    // widget.
    target.online_interview = Utils.castView(view, R.id.online_interview, "field 'online_interview'", TextView.class);
    onlineInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online_interview();
      }
    });
    view = Utils.findRequiredView(source, R.id.online_live_tv, "field 'online_live_tv' and method 'online_live_tv'");
    target.online_live_tv = Utils.castView(view, R.id.online_live_tv, "field 'online_live_tv'", TextView.class);
    onlineLiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online_live_tv();
      }
    });
    // Typed as TextView, so an EditText at introduction_et also passes the cast.
    target.introduction_et = Utils.findRequiredViewAsType(source, R.id.introduction_et, "field 'introduction_et'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'select_btn'");
    target.select_btn = Utils.castView(view, R.id.select_btn, "field 'select_btn'", RadioButton.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_btn();
      }
    });
    target.icf_tv = Utils.findRequiredViewAsType(source, R.id.icf_tv, "field 'icf_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // release_btn is looked up after title and before the media views; the lookup order only
    // decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", TextView.class);
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    // video_btn is a field only; clicks in the video area are handled by video_tv below, whereas
    // the voice area binds voice_btn itself.
    target.video_btn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'video_btn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'video_tv' and method 'video_tv'");
    target.video_tv = Utils.castView(view, R.id.video_tv, "field 'video_tv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice_btn' and method 'voice_btn'");
    target.voice_btn = Utils.castView(view, R.id.voice_btn, "field 'voice_btn'", RelativeLayout.class);
    voiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_btn();
      }
    });
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    // Both time views are fields and click targets; each tap calls its own method, start_time() or
    // end_time().
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'start_time'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'end_time'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end_time();
      }
    });
    // back is the only click view without a field, so only backView keeps a reference to it.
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
    ReleaseOnlineGymActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field so the check above rejects a second call, which would otherwise
    // throw a NullPointerException on the already cleared listener views.
    this.target = null;

    target.shalon_name = null;
    target.online_interview = null;
    target.online_live_tv = null;
    target.introduction_et = null;
    target.select_btn = null;
    target.icf_tv = null;
    target.title = null;
    target.release_btn = null;
    target.video_btn = null;
    target.video_tv = null;
    target.voice_btn = null;
    target.voice_tv = null;
    target.start_time = null;
    target.end_time = null;

    // Listener removal order differs from binding order; each view is independent, so the order
    // does not matter.
    onlineLiveTvView.setOnClickListener(null);
    onlineLiveTvView = null;
    onlineInterviewView.setOnClickListener(null);
    onlineInterviewView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
  }
}
