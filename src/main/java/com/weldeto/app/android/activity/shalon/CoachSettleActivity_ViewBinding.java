/*
 * Connects CoachSettleActivity's annotated view fields and click handlers for its form. This
 * covers image views with delete buttons for cover_img, id_card_pos and id_card_rev, text inputs,
 * two lists, result and refusal panels, and commit, apply_cancel, apply_again and back actions.
 * The constructor resolves every view by id in one pass and stores it in the activity. Each
 * clickable view gets a debouncing listener that calls the matching activity method and is kept in
 * a private field. unbind clears the activity's references, detaches those ten listeners, and may
 * run only once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.XCRoundRectImageView;

public class CoachSettleActivity_ViewBinding implements Unbinder {
  private CoachSettleActivity target;

  /**
   * Views that carry listeners are kept here so unbind can remove them. back has no activity
   * field, so backView is its only reference.
   */
  private View coverImgView;
  private View deletePicBtnView;
  private View idCardPosView;
  private View deleteIdCardPosBtnView;
  private View idCardRevView;
  private View deleteIdCardRevBtnView;
  private View commitView;
  private View applyCancelView;
  private View applyAgainView;
  private View backView;

  public CoachSettleActivity_ViewBinding(CoachSettleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CoachSettleActivity_ViewBinding(final CoachSettleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error message.
    target.qualification_certificate_list = Utils.findRequiredViewAsType(source, R.id.qualification_certificate_list, "field 'qualification_certificate_list'", RecyclerView.class);
    // For views that are both fields and click targets, the view is found untyped and then cast.
    // Its description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover_img' and method 'cover_img'");
    target.cover_img = Utils.castView(view, R.id.cover_img, "field 'cover_img'", XCRoundRectImageView.class);
    coverImgView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat tap, so one quick double tap does
    // not run cover_img() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cover_img();
      }
    });
    // pic_icon is a field only. Clicks on it are not wired.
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
    view = Utils.findRequiredView(source, R.id.id_card_pos, "field 'id_card_pos' and method 'id_card_pos'");
    target.id_card_pos = Utils.castView(view, R.id.id_card_pos, "field 'id_card_pos'", XCRoundRectImageView.class);
    idCardPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_pos();
      }
    });
    // The add_ layouts are plain fields with no listener. Only the images and delete buttons
    // around them react to taps.
    target.add_id_card_pos_layout = Utils.findRequiredViewAsType(source, R.id.add_id_card_pos_layout, "field 'add_id_card_pos_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_id_card_pos_btn, "field 'delete_id_card_pos_btn' and method 'delete_id_card_pos_btn'");
    target.delete_id_card_pos_btn = Utils.castView(view, R.id.delete_id_card_pos_btn, "field 'delete_id_card_pos_btn'", ImageView.class);
    deleteIdCardPosBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_id_card_pos_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_rev, "field 'id_card_rev' and method 'id_card_rev'");
    // Like cover_img and id_card_pos, id_card_rev is cast to XCRoundRectImageView, so the layout
    // must use that widget or a subclass for this id.
    target.id_card_rev = Utils.castView(view, R.id.id_card_rev, "field 'id_card_rev'", XCRoundRectImageView.class);
    idCardRevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_card_rev();
      }
    });
    target.add_id_card_rev_layout = Utils.findRequiredViewAsType(source, R.id.add_id_card_rev_layout, "field 'add_id_card_rev_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_id_card_rev_btn, "field 'delete_id_card_rev_btn' and method 'delete_id_card_rev_btn'");
    target.delete_id_card_rev_btn = Utils.castView(view, R.id.delete_id_card_rev_btn, "field 'delete_id_card_rev_btn'", ImageView.class);
    deleteIdCardRevBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_id_card_rev_btn();
      }
    });
    // Form inputs are EditText except phone, which is bound as a TextView rather than an EditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.coach_toll = Utils.findRequiredViewAsType(source, R.id.coach_toll, "field 'coach_toll'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // These layout and text views are bound without listeners.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refuse_content_layout = Utils.findRequiredViewAsType(source, R.id.refuse_content_layout, "field 'refuse_content_layout'", LinearLayout.class);
    target.refuse_content_tv = Utils.findRequiredViewAsType(source, R.id.refuse_content_tv, "field 'refuse_content_tv'", TextView.class);
    target.qualification_certificate_layout = Utils.findRequiredViewAsType(source, R.id.qualification_certificate_layout, "field 'qualification_certificate_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_cancel, "field 'apply_cancel' and method 'apply_cancel'");
    // apply_cancel is cast to CardView, so the view with that id must be a CardView or a subclass
    // of it.
    target.apply_cancel = Utils.castView(view, R.id.apply_cancel, "field 'apply_cancel'", CardView.class);
    applyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_again, "field 'apply_again' and method 'apply_again'");
    target.apply_again = Utils.castView(view, R.id.apply_again, "field 'apply_again'", TextView.class);
    applyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_again();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // view1 is kept as a plain View, so no cast or type check is done for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.result_title = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'result_title'", LinearLayout.class);
    target.prompt_tv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'prompt_tv'", TextView.class);
    target.coach_label = Utils.findRequiredViewAsType(source, R.id.coach_label, "field 'coach_label'", RecyclerView.class);
    // back is bound only as a click target, and the activity has no field for it.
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
    CoachSettleActivity target = this.target;
    // Throws on a second call. target is cleared before the fields are touched, so any later call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity holds no view references once
    // unbound.
    target.qualification_certificate_list = null;
    target.cover_img = null;
    target.pic_icon = null;
    target.delete_pic_btn = null;
    target.id_card_pos = null;
    target.add_id_card_pos_layout = null;
    target.delete_id_card_pos_btn = null;
    target.id_card_rev = null;
    target.add_id_card_rev_layout = null;
    target.delete_id_card_rev_btn = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.coach_toll = null;
    target.content = null;
    target.experience = null;
    target.commit = null;
    target.parent = null;
    target.title = null;
    target.refuse_content_layout = null;
    target.refuse_content_tv = null;
    target.qualification_certificate_layout = null;
    target.apply_cancel = null;
    target.apply_again = null;
    target.title_tv = null;
    target.view1 = null;
    target.result_title = null;
    target.prompt_tv = null;
    target.coach_label = null;

    // Each stored clickable view has its listener removed and is then dropped. The steps are
    // independent of one another, so their order does not matter.
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    deletePicBtnView.setOnClickListener(null);
    deletePicBtnView = null;
    idCardPosView.setOnClickListener(null);
    idCardPosView = null;
    deleteIdCardPosBtnView.setOnClickListener(null);
    deleteIdCardPosBtnView = null;
    idCardRevView.setOnClickListener(null);
    idCardRevView = null;
    deleteIdCardRevBtnView.setOnClickListener(null);
    deleteIdCardRevBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    applyCancelView.setOnClickListener(null);
    applyCancelView = null;
    applyAgainView.setOnClickListener(null);
    applyAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
