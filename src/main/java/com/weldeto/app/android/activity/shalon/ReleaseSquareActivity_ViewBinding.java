/*
 * Wires ReleaseSquareActivity's release form to its layout. The constructor looks up each view id
 * under one root view and stores it in the activity's field. For each tappable view it also
 * attaches a debouncing click listener that calls the activity method of the same name, with two
 * exceptions: classify_et calls classify_layout, and back has only a method. Every clickable view
 * is also kept in a private field here. This lets unbind later null the activity's fields, detach
 * those listeners and drop the kept views. unbind may run only once per binding.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.XCRoundRectImageView;

/**
 * Binds the @BindView fields and @OnClick methods of ReleaseSquareActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReleaseSquareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null first, and that null is how a second unbind is
   * detected.
   */
  private ReleaseSquareActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other View fields below follow
   * the same pattern: each is set in the constructor and nulled in unbind.
   */
  private View onlineLiveTvView;

  private View onlineInterviewView;

  private View startTimeView;

  private View deletePicBtnView;

  private View classifyEtView;

  private View publicBtnView;

  private View semiPublicBtnView;

  private View privateBtnView;

  private View coverImgView;

  private View freeBtnView;

  private View tollBtnView;

  private View selectBtnView;

  private View endTimeView;

  private View backView;

  private View releaseBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the first required lookup throws.
   */
  public ReleaseSquareActivity_ViewBinding(ReleaseSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, in a fixed order. If a view is missing or mistyped,
   * the throw leaves the fields bound before it set and their listeners attached.
   */
  public ReleaseSquareActivity_ViewBinding(final ReleaseSquareActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target. It is found once as a plain
    // View and then cast for the field, so the listener and the field share one instance.
    View view;
    // The description string goes into the exception message when the id is missing, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.public_btn, "field 'public_btn' and method 'public_btn'");
    target.public_btn = Utils.castView(view, R.id.public_btn, "field 'public_btn'", RelativeLayout.class);
    publicBtnView = view;
    // Butterknife's debouncing listener forwards a tap to the activity method. A tap on any
    // debounced view that arrives before the posted re-enable runs is dropped, so a quick double
    // tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.public_btn();
      }
    });
    // Bound as a field only, with no click listener.
    target.public_tv = Utils.findRequiredViewAsType(source, R.id.public_tv, "field 'public_tv'", TextView.class);
    // Same find, cast and listen steps as public_btn, for the private choice.
    view = Utils.findRequiredView(source, R.id.private_btn, "field 'private_btn' and method 'private_btn'");
    target.private_btn = Utils.castView(view, R.id.private_btn, "field 'private_btn'", RelativeLayout.class);
    privateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_btn();
      }
    });
    target.private_tv = Utils.findRequiredViewAsType(source, R.id.private_tv, "field 'private_tv'", TextView.class);
    // Same steps again for the semi-public choice, which has its own text view just below.
    view = Utils.findRequiredView(source, R.id.semi_public_btn, "field 'semi_public_btn' and method 'semi_public_btn'");
    target.semi_public_btn = Utils.castView(view, R.id.semi_public_btn, "field 'semi_public_btn'", RelativeLayout.class);
    semiPublicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.semi_public_btn();
      }
    });
    target.semi_public_tv = Utils.findRequiredViewAsType(source, R.id.semi_public_tv, "field 'semi_public_tv'", TextView.class);
    // Bound as an EditText, so a view of another type under this id makes the lookup throw.
    target.shalon_name = Utils.findRequiredViewAsType(source, R.id.shalon_name, "field 'shalon_name'", EditText.class);
    // Field and handler differ in name here: taps on classify_et call classify_layout.
    view = Utils.findRequiredView(source, R.id.classify_et, "field 'classify_et' and method 'classify_layout'");
    target.classify_et = Utils.castView(view, R.id.classify_et, "field 'classify_et'", TextView.class);
    classifyEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify_layout();
      }
    });
    // Cast to the custom XCRoundRectImageView, so the layout must use that class or a subclass of
    // it, or castView throws.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover_img' and method 'cover_img'");
    target.cover_img = Utils.castView(view, R.id.cover_img, "field 'cover_img'", XCRoundRectImageView.class);
    coverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cover_img();
      }
    });
    // free_btn and toll_btn are bound the same way, each to its own handler; their text views are
    // bound further down.
    view = Utils.findRequiredView(source, R.id.free_btn, "field 'free_btn' and method 'free_btn'");
    target.free_btn = Utils.castView(view, R.id.free_btn, "field 'free_btn'", RelativeLayout.class);
    freeBtnView = view;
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
    // start_time and end_time are TextViews whose taps call the handlers of the same names.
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
    // switch1 gets no listener here.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    // A click handler rather than a checked-change handler, so select_btn runs on every tap,
    // including a tap on a RadioButton that is already checked.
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
    // release_btn is a TextView used as a button; its tap calls release_btn on the activity.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", TextView.class);
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    // pic_icon is a field only; the delete_pic_btn image next in order carries the tap handler.
    target.pic_icon = Utils.findRequiredViewAsType(source, R.id.pic_icon, "field 'pic_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_pic_btn, "field 'delete_pic_btn' and method 'delete_pic_btn'");
    target.delete_pic_btn = Utils.castView(view, R.id.delete_pic_btn, "field 'delete_pic_btn'", ImageView.class);
    deletePicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_pic_btn();
      }
    });
    // The coach_coin views, parent_layout, the free and toll text views, introduction_et and title
    // are bound as fields only.
    target.coach_coin_tv = Utils.findRequiredViewAsType(source, R.id.coach_coin_tv, "field 'coach_coin_tv'", TextView.class);
    target.coach_coin = Utils.findRequiredViewAsType(source, R.id.coach_coin, "field 'coach_coin'", TextView.class);
    target.coach_coin_layout = Utils.findRequiredViewAsType(source, R.id.coach_coin_layout, "field 'coach_coin_layout'", RelativeLayout.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.free_tv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'free_tv'", TextView.class);
    target.toll_tv = Utils.findRequiredViewAsType(source, R.id.toll_tv, "field 'toll_tv'", TextView.class);
    // Looked up as TextView, so an EditText in the layout also passes, since EditText is a
    // TextView subclass.
    target.introduction_et = Utils.findRequiredViewAsType(source, R.id.introduction_et, "field 'introduction_et'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // online_live_tv and online_interview are TextViews, each with a handler of its own name.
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
    target.roles_layout = Utils.findRequiredViewAsType(source, R.id.roles_layout, "field 'roles_layout'", RelativeLayout.class);
    // back has no field. It is only found and given a listener, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the activity's view fields, then detaches and drops each view kept for a listener.
   * Afterwards the activity no longer references the views, and the views no longer reach the
   * activity through their listeners.
   */
  @Override
  public void unbind() {
    ReleaseSquareActivity target = this.target;
    // target is cleared before anything else, so a repeat call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_btn = null;
    target.public_tv = null;
    target.private_btn = null;
    target.private_tv = null;
    target.semi_public_btn = null;
    target.semi_public_tv = null;
    target.shalon_name = null;
    target.classify_et = null;
    target.cover_img = null;
    target.free_btn = null;
    target.toll_btn = null;
    target.start_time = null;
    target.end_time = null;
    target.switch1 = null;
    target.select_btn = null;
    target.icf_tv = null;
    target.release_btn = null;
    target.pic_icon = null;
    target.delete_pic_btn = null;
    target.coach_coin_tv = null;
    target.coach_coin = null;
    target.coach_coin_layout = null;
    target.parent_layout = null;
    target.free_tv = null;
    target.toll_tv = null;
    target.introduction_et = null;
    target.title = null;
    target.online_live_tv = null;
    target.online_interview = null;
    target.roles_layout = null;

    // Each anonymous listener holds the activity. A view that outlived the binding with its
    // listener still set would keep the activity reachable.
    onlineLiveTvView.setOnClickListener(null);
    onlineLiveTvView = null;
    onlineInterviewView.setOnClickListener(null);
    onlineInterviewView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    deletePicBtnView.setOnClickListener(null);
    deletePicBtnView = null;
    classifyEtView.setOnClickListener(null);
    classifyEtView = null;
    publicBtnView.setOnClickListener(null);
    publicBtnView = null;
    semiPublicBtnView.setOnClickListener(null);
    semiPublicBtnView = null;
    privateBtnView.setOnClickListener(null);
    privateBtnView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    freeBtnView.setOnClickListener(null);
    freeBtnView = null;
    tollBtnView.setOnClickListener(null);
    tollBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
  }
}
