/*
 * Connects CourseDetailsActivity to its layout: a player with a thumbnail and start button, price
 * and VIP price rows, online counts, tab and refresh layouts, and comment and content lists. The
 * constructor assigns every view field in one pass and routes five clicks (player start, start
 * room, write comment, share and back) to the activity's methods of the same names. A view that is
 * both a field and a click target is found once and cast to its type. share and back are held only
 * here. unbind() undoes everything once and throws on a second call.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CourseDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(), so a repeated call sees null and throws before it touches the
   * view fields that are already cleared.
   */
  private CourseDetailsActivity target;

  /**
   * The five fields below hold the click targets only so that unbind() can remove their listeners.
   * share and back have no field in the activity, so these are the only handles on them.
   */
  private View shareBtnView;

  private View startRoomBtnView;

  private View writeCommentBtnView;

  private View playerStartView;

  private View backView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing or has the wrong type stops the constructor at that point.
   * Fields bound before the failure stay set, and no unbind() is possible because the binding is
   * never returned.
   */
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ (playerView and R.id.player). The error for a missing view
    // names both the id's resource name and this description string.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", SuperPlayerView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.thumb_layout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumb_layout'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    // player_start is both a field and a click target: findRequiredView finds it once, castView
    // checks that it is an ImageView, and the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.player_start, "field 'player_start' and method 'player_start'");
    target.player_start = Utils.castView(view, R.id.player_start, "field 'player_start'", ImageView.class);
    playerStartView = view;
    // Each listener captures the final target parameter and calls straight into the activity. That
    // hold on the activity is why unbind() removes every listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.player_start();
      }
    });
    // start_room_btn follows the same pattern with a single lookup, typed as a TextView.
    view = Utils.findRequiredView(source, R.id.start_room_btn, "field 'start_room_btn' and method 'start_room_btn'");
    target.start_room_btn = Utils.castView(view, R.id.start_room_btn, "field 'start_room_btn'", TextView.class);
    startRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_room_btn();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.activity_price = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activity_price'", TextView.class);
    // The id and the field both use the spelling vipPirce, so renaming only one side breaks the
    // build.
    target.vipPirce = Utils.findRequiredViewAsType(source, R.id.vipPirce, "field 'vipPirce'", TextView.class);
    target.vipPrice_icon = Utils.findRequiredViewAsType(source, R.id.vipPrice_icon, "field 'vipPrice_icon'", ImageView.class);
    target.online_count = Utils.findRequiredViewAsType(source, R.id.online_count, "field 'online_count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.manuscript = Utils.findRequiredViewAsType(source, R.id.manuscript, "field 'manuscript'", TextView.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", LinearLayout.class);
    target.price_free = Utils.findRequiredViewAsType(source, R.id.price_free, "field 'price_free'", TextView.class);
    // Several fields take names that differ from their ids (kechengTv for kecheng_tv, timerLayout
    // for timer_layout, mRefreshLayout for refreshLayout). The id must match the layout, and the
    // field name must match the activity.
    target.kechengTv = Utils.findRequiredViewAsType(source, R.id.kecheng_tv, "field 'kechengTv'", TextView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.write_comment_btn, "field 'write_comment_btn' and method 'write_comment_btn'");
    target.write_comment_btn = Utils.castView(view, R.id.write_comment_btn, "field 'write_comment_btn'", TextView.class);
    writeCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.write_comment_btn();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.price_dou = Utils.findRequiredViewAsType(source, R.id.price_dou, "field 'price_dou'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", RecyclerView.class);
    target.introduction_layout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introduction_layout'", LinearLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    // activity_price_layout is the only ConstraintLayout bound here, so changing its type in the
    // layout means changing this class argument too.
    target.activity_price_layout = Utils.findRequiredViewAsType(source, R.id.activity_price_layout, "field 'activity_price_layout'", ConstraintLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.offlineCourseLayout = Utils.findRequiredViewAsType(source, R.id.offline_course_layout, "field 'offlineCourseLayout'", LinearLayout.class);
    target.offlineOnlineCount = Utils.findRequiredViewAsType(source, R.id.offline_online_count, "field 'offlineOnlineCount'", TextView.class);
    target.offlineOnlineAllCount = Utils.findRequiredViewAsType(source, R.id.offline_online_all_count, "field 'offlineOnlineAllCount'", TextView.class);
    target.vip_price_tv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'vip_price_tv'", TextView.class);
    target.activity_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_price_tv, "field 'activity_price_tv'", TextView.class);
    // share_btn and back are looked up last and are kept only in shareBtnView and backView.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'share_btn'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_btn();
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
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is set to null here. After unbind(), any use of these
    // fields by the activity throws NullPointerException.
    target.playerView = null;
    target.playerLayout = null;
    target.thumb_layout = null;
    target.parent = null;
    target.thumb = null;
    target.player_start = null;
    target.start_room_btn = null;
    target.layout = null;
    target.time = null;
    target.price = null;
    target.activity_price = null;
    target.vipPirce = null;
    target.vipPrice_icon = null;
    target.online_count = null;
    target.title = null;
    target.manuscript = null;
    target.timerLayout = null;
    target.price_free = null;
    target.kechengTv = null;
    target.comment_list = null;
    target.write_comment_btn = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.price_dou = null;
    target.tabLayout = null;
    target.contents = null;
    target.introduction_layout = null;
    target.comment_layout = null;
    target.price_layout = null;
    target.activity_price_layout = null;
    target.courseLayout = null;
    target.offlineCourseLayout = null;
    target.offlineOnlineCount = null;
    target.offlineOnlineAllCount = null;
    target.vip_price_tv = null;
    target.activity_price_tv = null;

    // Each listener is removed before its kept reference is set to null, because that reference is
    // the only way left to reach the view.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    startRoomBtnView.setOnClickListener(null);
    startRoomBtnView = null;
    writeCommentBtnView.setOnClickListener(null);
    writeCommentBtnView = null;
    playerStartView.setOnClickListener(null);
    playerStartView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
