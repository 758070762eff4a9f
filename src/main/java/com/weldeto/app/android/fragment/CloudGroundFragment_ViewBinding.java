/*
 * Connects a CloudGroundFragment to the views of its inflated layout through Butter Knife. The
 * constructor looks up each required id under the given root view, stores the typed view in the
 * matching fragment field, and attaches debounced click listeners that call the fragment's handler
 * methods. Every view that has a click handler is also kept in a private field of this binder, so
 * that unbind can later detach its listener. unbind may run at most once after construction: it
 * clears every fragment field set here and removes all seven listeners.
 */
package com.weldeto.app.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class CloudGroundFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CloudGroundFragment target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener;
   * list_layout and the four after it have no matching fragment field, so this binder holds the
   * only reference to those views.
   */
  private View keyEtView;

  private View releaseBtnView;

  private View listLayoutView;

  private View releaseDemandBtnView;

  private View programLayoutView;

  private View rankGenreMoreBtnView;

  private View groundTalentMoreBtnView;

  /**
   * source must be the root of a hierarchy that contains every id below. Each lookup throws
   * IllegalStateException when an id is missing or the view has another type, and the quoted
   * string names the field or method in that message.
   */
  public CloudGroundFragment_ViewBinding(final CloudGroundFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so a single lookup serves both.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.talent_rv = Utils.findRequiredViewAsType(source, R.id.talent_rv, "field 'talent_rv'", RecyclerView.class);
    // key_et is looked up untyped first and then cast, because the same view also receives a
    // listener; if R.id.key_et were absent, the error would name "field 'key_et' and method
    // 'key_et'".
    view = Utils.findRequiredView(source, R.id.key_et, "field 'key_et' and method 'key_et'");
    target.key_et = Utils.castView(view, R.id.key_et, "field 'key_et'", TextView.class);
    keyEtView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches key_et() once. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.key_et();
      }
    });
    target.rank_genre_rv = Utils.findRequiredViewAsType(source, R.id.rank_genre_rv, "field 'rank_genre_rv'", RecyclerView.class);
    target.rank_value = Utils.findRequiredViewAsType(source, R.id.rank_value, "field 'rank_value'", TextView.class);
    target.my_bounty = Utils.findRequiredViewAsType(source, R.id.my_bounty, "field 'my_bounty'", TextView.class);
    target.sect_value = Utils.findRequiredViewAsType(source, R.id.sect_value, "field 'sect_value'", TextView.class);
    target.di_tv = Utils.findRequiredViewAsType(source, R.id.di_tv, "field 'di_tv'", TextView.class);
    target.ming_tv = Utils.findRequiredViewAsType(source, R.id.ming_tv, "field 'ming_tv'", TextView.class);
    target.no_rank = Utils.findRequiredViewAsType(source, R.id.no_rank, "field 'no_rank'", TextView.class);
    target.my_contribution = Utils.findRequiredViewAsType(source, R.id.my_contribution, "field 'my_contribution'", TextView.class);
    target.rank_genre_layout = Utils.findRequiredViewAsType(source, R.id.rank_genre_layout, "field 'rank_genre_layout'", ConstraintLayout.class);
    target.talent_layout = Utils.findRequiredViewAsType(source, R.id.talent_layout, "field 'talent_layout'", ConstraintLayout.class);
    target.rank_layout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
    target.rank_tv_null = Utils.findRequiredViewAsType(source, R.id.rank_tv_null, "field 'rank_tv_null'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.sect_img = Utils.findRequiredViewAsType(source, R.id.sect_img, "field 'sect_img'", CircleImageView.class);
    target.sect_name = Utils.findRequiredViewAsType(source, R.id.sect_name, "field 'sect_name'", TextView.class);
    target.sect_layout = Utils.findRequiredViewAsType(source, R.id.sect_layout, "field 'sect_layout'", LinearLayout.class);
    // Same pattern as key_et: release_btn is both a typed ImageView field and a click source.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", ImageView.class);
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // list_layout has only a click handler and no fragment field, so the untyped view is stored
    // only in listLayoutView.
    view = Utils.findRequiredView(source, R.id.list_layout, "method 'list_layout'");
    listLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.list_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_demand_btn, "method 'release_demand_btn'");
    releaseDemandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_demand_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.program_layout, "method 'program_layout'");
    programLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.program_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_genre_more_btn, "method 'rank_genre_more_btn'");
    rankGenreMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rank_genre_more_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ground_talent_more_btn, "method 'ground_talent_more_btn'");
    groundTalentMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ground_talent_more_btn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // write to the fragment.
    CloudGroundFragment target = this.target;
    // A second call finds target already null and fails fast with this exception instead of
    // dereferencing cleared listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any fragment code that touches these fields gets a NullPointerException
    // rather than reaching a view from the unbound layout.
    target.refreshLayout = null;
    target.banner = null;
    target.talent_rv = null;
    target.key_et = null;
    target.rank_genre_rv = null;
    target.rank_value = null;
    target.my_bounty = null;
    target.sect_value = null;
    target.di_tv = null;
    target.ming_tv = null;
    target.no_rank = null;
    target.my_contribution = null;
    target.rank_genre_layout = null;
    target.talent_layout = null;
    target.rank_layout = null;
    target.rank_tv_null = null;
    target.user_img = null;
    target.user_name = null;
    target.sect_img = null;
    target.sect_name = null;
    target.sect_layout = null;
    target.release_btn = null;
    target.tl_1 = null;
    target.viewPager = null;
    target.appBar = null;

    // Removing each listener breaks the path from the view back to the fragment held by the
    // anonymous class. These fields are non-null here because a successful constructor set all
    // seven, and only this method clears them.
    keyEtView.setOnClickListener(null);
    keyEtView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    listLayoutView.setOnClickListener(null);
    listLayoutView = null;
    releaseDemandBtnView.setOnClickListener(null);
    releaseDemandBtnView = null;
    programLayoutView.setOnClickListener(null);
    programLayoutView = null;
    rankGenreMoreBtnView.setOnClickListener(null);
    rankGenreMoreBtnView = null;
    groundTalentMoreBtnView.setOnClickListener(null);
    groundTalentMoreBtnView = null;
  }
}
