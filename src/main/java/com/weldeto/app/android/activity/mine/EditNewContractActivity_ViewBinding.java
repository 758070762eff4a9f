/*
 * Connects EditNewContractActivity's thirteen view fields and five click handlers to views under
 * one root. Three text views (start, end, add) are both fields and clickable, so one lookup serves
 * both. Two views, image_back_view and text_btn_new_contract, have handlers only. Every clickable
 * view is kept in a private field named after its id plus "View", so unbind can detach all five
 * listeners after nulling the activity's fields.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of EditNewContractActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class EditNewContractActivity_ViewBinding implements Unbinder {
  private EditNewContractActivity target;

  /**
   * Tapping image_back_view calls the activity's back method.
   */
  private View imageBackViewView;

  private View textStartViewView;

  private View textEndViewView;

  private View textAddViewView;

  /**
   * text_btn_new_contract has no activity field; this is its only reference.
   */
  private View textBtnNewContractView;

  public EditNewContractActivity_ViewBinding(EditNewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNewContractActivity_ViewBinding(final EditNewContractActivity target, View source) {
    this.target = target;

    View view;
    target.text_client_view = Utils.findRequiredViewAsType(source, R.id.text_client_view, "field 'text_client_view'", TextView.class);
    target.text_train_view = Utils.findRequiredViewAsType(source, R.id.text_train_view, "field 'text_train_view'", TextView.class);
    // The field and the handler share this single lookup. castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.text_start_view, "field 'text_start_view' and method 'text_start_view'");
    target.text_start_view = Utils.castView(view, R.id.text_start_view, "field 'text_start_view'", TextView.class);
    textStartViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_start_view();
      }
    });
    // Bound the same way as text_start_view: one view is both the field and the click source for
    // text_end_view.
    view = Utils.findRequiredView(source, R.id.text_end_view, "field 'text_end_view' and method 'text_end_view'");
    target.text_end_view = Utils.castView(view, R.id.text_end_view, "field 'text_end_view'", TextView.class);
    textEndViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_end_view();
      }
    });
    // Same pattern again, for text_add_view.
    view = Utils.findRequiredView(source, R.id.text_add_view, "field 'text_add_view' and method 'text_add_view'");
    target.text_add_view = Utils.castView(view, R.id.text_add_view, "field 'text_add_view'", TextView.class);
    textAddViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_add_view();
      }
    });
    // The four edit texts get no listeners here, so any watching of their input is left to the
    // activity.
    target.edit_week = Utils.findRequiredViewAsType(source, R.id.edit_week, "field 'edit_week'", EditText.class);
    target.edit_month = Utils.findRequiredViewAsType(source, R.id.edit_month, "field 'edit_month'", EditText.class);
    target.edit_cost = Utils.findRequiredViewAsType(source, R.id.edit_cost, "field 'edit_cost'", EditText.class);
    target.edit_minute = Utils.findRequiredViewAsType(source, R.id.edit_minute, "field 'edit_minute'", EditText.class);
    target.recycler_newContract = Utils.findRequiredViewAsType(source, R.id.recycler_newContract, "field 'recycler_newContract'", RecyclerView.class);
    // The two images must be SimpleDraweeView in the layout, or the type check throws.
    target.simple_kehu_image = Utils.findRequiredViewAsType(source, R.id.simple_kehu_image, "field 'simple_kehu_image'", SimpleDraweeView.class);
    target.simple_jiaolian_image = Utils.findRequiredViewAsType(source, R.id.simple_jiaolian_image, "field 'simple_jiaolian_image'", SimpleDraweeView.class);
    // Bound as a RelativeLayout; the layout element with this id must be one.
    target.linear_btn_view = Utils.findRequiredViewAsType(source, R.id.linear_btn_view, "field 'linear_btn_view'", RelativeLayout.class);
    // Back is reached through image_back_view, which has no field of its own.
    view = Utils.findRequiredView(source, R.id.image_back_view, "method 'back'");
    imageBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Only the handler text_btn_new_contract is bound to this view.
    view = Utils.findRequiredView(source, R.id.text_btn_new_contract, "method 'text_btn_new_contract'");
    textBtnNewContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_btn_new_contract();
      }
    });
  }

  @Override
  public void unbind() {
    EditNewContractActivity target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, including the three that also carry click handlers.
    target.text_client_view = null;
    target.text_train_view = null;
    target.text_start_view = null;
    target.text_end_view = null;
    target.text_add_view = null;
    target.edit_week = null;
    target.edit_month = null;
    target.edit_cost = null;
    target.edit_minute = null;
    target.recycler_newContract = null;
    target.simple_kehu_image = null;
    target.simple_jiaolian_image = null;
    target.linear_btn_view = null;

    // All five kept views lose their listeners, so none of them refers to the activity afterwards.
    imageBackViewView.setOnClickListener(null);
    imageBackViewView = null;
    textStartViewView.setOnClickListener(null);
    textStartViewView = null;
    textEndViewView.setOnClickListener(null);
    textEndViewView = null;
    textAddViewView.setOnClickListener(null);
    textAddViewView = null;
    textBtnNewContractView.setOnClickListener(null);
    textBtnNewContractView = null;
  }
}
