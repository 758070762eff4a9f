/*
 * Connects GroundDetailsActivity to its layout: the constructor assigns about twenty-five view
 * fields and wires thirteen clickable views. Twelve of them call the one method onViewClicked and
 * pass the clicked view, so the activity must tell them apart by the view's id. The head image
 * alone calls head_img(). A view that is both a field and a click target is found once and cast.
 * unbind() sets the fields to null, detaches every listener and throws if it is called again.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of GroundDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class GroundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(); a second call sees null and throws before touching any view.
   */
  private GroundDetailsActivity target;

  /**
   * One kept reference per clickable view. unbind() needs all thirteen, including six (back,
   * bottom_btn, comment_layout, like_layout, share and share_layout) that the activity has no
   * field for.
   */
  private View headImgView;

  private View attentionBtnView;

  private View backView;

  private View bottomBtnView;

  private View bottomLayoutView;

  private View commentLayoutView;

  private View deleteBtnView;

  private View hotBtnView;

  private View likeLayoutView;

  private View newBtnView;

  private View sendBtnView;

  private View shareView;

  private View shareLayoutView;

  public GroundDetailsActivity_ViewBinding(GroundDetailsActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GroundDetailsActivity_ViewBinding(final GroundDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // bottom_layout is both a field, cast to CardView, and a click target. One lookup serves both,
    // so the listener sits on the same view the field holds.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'onViewClicked'");
    target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", CardView.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. onViewClicked receives the same argument from twelve
        // views, and their ids are what tell it which one fired.
        target.onViewClicked(p0);
      }
    });
    target.send_layout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'send_layout'", LinearLayout.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    // send_btn, hot_btn, new_btn and delete_btn below follow the same pattern: they are TextView
    // fields that also send clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'onViewClicked'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_btn, "field 'hot_btn' and method 'onViewClicked'");
    target.hot_btn = Utils.castView(view, R.id.hot_btn, "field 'hot_btn'", TextView.class);
    hotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_btn, "field 'new_btn' and method 'onViewClicked'");
    target.new_btn = Utils.castView(view, R.id.new_btn, "field 'new_btn'", TextView.class);
    newBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete_btn is debounced like the rest, and the guard is shared across all these listeners,
    // so a tap on any other button within the same moment is dropped.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'onViewClicked'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is the one click target with its own handler, head_img(), which takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'head_img'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head_img();
      }
    });
    // coachIcon and probationIcon take camel-case field names for the ids coach_icon and
    // probation_icon; the description string carries the field name.
    target.coachIcon = Utils.findRequiredViewAsType(source, R.id.coach_icon, "field 'coachIcon'", ImageView.class);
    target.probationIcon = Utils.findRequiredViewAsType(source, R.id.probation_icon, "field 'probationIcon'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.att_tv = Utils.findRequiredViewAsType(source, R.id.att_tv, "field 'att_tv'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // attention_btn is a LinearLayout, so the whole row is the click target, not a child of it.
    view = Utils.findRequiredView(source, R.id.attention_btn, "field 'attention_btn' and method 'onViewClicked'");
    target.attention_btn = Utils.castView(view, R.id.attention_btn, "field 'attention_btn'", LinearLayout.class);
    attentionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
    target.like_icon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'like_icon'", ImageView.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
    target.comment1_tv = Utils.findRequiredViewAsType(source, R.id.comment1_tv, "field 'comment1_tv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // imgRv and comment_rv are plain RecyclerView fields; this binding sets no adapter on them.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    target.comment_rv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'comment_rv'", RecyclerView.class);
    // From here on the click targets have no activity field and are reachable only through this
    // binding's kept references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn, "method 'onViewClicked'");
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onViewClicked'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'onViewClicked'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share and share_layout are separate ids that both call onViewClicked. The activity decides
    // whether they act alike.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null. After unbind(), any later use of
    // these fields by the activity throws NullPointerException.
    target.refreshLayout = null;
    target.bottom_layout = null;
    target.send_layout = null;
    target.input_et = null;
    target.send_btn = null;
    target.hot_btn = null;
    target.new_btn = null;
    target.delete_btn = null;
    target.headImg = null;
    target.coachIcon = null;
    target.probationIcon = null;
    target.tag = null;
    target.time = null;
    target.name = null;
    target.att_tv = null;
    target.icon = null;
    target.attention_btn = null;
    target.like_tv = null;
    target.share_tv = null;
    target.like_icon = null;
    target.comment_tv = null;
    target.comment1_tv = null;
    target.content = null;
    target.imgRv = null;
    target.comment_rv = null;

    // Each listener is removed through its kept reference before that reference is set to null,
    // since it is the only way left to reach the view.
    headImgView.setOnClickListener(null);
    headImgView = null;
    attentionBtnView.setOnClickListener(null);
    attentionBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    hotBtnView.setOnClickListener(null);
    hotBtnView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    newBtnView.setOnClickListener(null);
    newBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
