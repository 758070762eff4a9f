/*
 * Connects NewContractActivity's view fields to views found under a root view, and routes clicks
 * on five of those views to its methods. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the activity. Where a method is bound, it also attaches a
 * debounced click listener. It keeps its own references to the clicked views so that unbind can
 * later detach their listeners. unbind may run only once; it clears the activity's fields, removes
 * each listener and drops its references.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;

public class NewContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewContractActivity target;

  /**
   * This field and the next four hold the click-target views only so unbind can remove their
   * listeners.
   */
  private View view7f09077b;

  private View view7f090760;

  private View view7f090752;

  private View view7f0900c6;

  private View view7f090755;

  public NewContractActivity_ViewBinding(NewContractActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewContractActivity_ViewBinding(final NewContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, when the id is not found under
    // source, so every bound id must exist in the layout.
    target.simple_jiaolian_image = Utils.findRequiredViewAsType(source, R.id.simple_jiaolian_image, "field 'simple_jiaolian_image'", SimpleDraweeView.class);
    target.text_train_view = Utils.findRequiredViewAsType(source, R.id.text_train_view, "field 'text_train_view'", TextView.class);
    target.simple_kehu_image = Utils.findRequiredViewAsType(source, R.id.simple_kehu_image, "field 'simple_kehu_image'", SimpleDraweeView.class);
    target.text_client_view = Utils.findRequiredViewAsType(source, R.id.text_client_view, "field 'text_client_view'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.text_start_view, "field 'text_start_view' and method 'text_start_view'");
    target.text_start_view = Utils.castView(view, R.id.text_start_view, "field 'text_start_view'", TextView.class);
    view7f09077b = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been processed, so a quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_start_view();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_view, "field 'text_end_view' and method 'text_end_view'");
    target.text_end_view = Utils.castView(view, R.id.text_end_view, "field 'text_end_view'", TextView.class);
    view7f090760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_end_view();
      }
    });
    target.edit_week = Utils.findRequiredViewAsType(source, R.id.edit_week, "field 'edit_week'", EditText.class);
    target.edit_month = Utils.findRequiredViewAsType(source, R.id.edit_month, "field 'edit_month'", EditText.class);
    target.edit_minute = Utils.findRequiredViewAsType(source, R.id.edit_minute, "field 'edit_minute'", EditText.class);
    target.edit_cost = Utils.findRequiredViewAsType(source, R.id.edit_cost, "field 'edit_cost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_add_view, "field 'text_add_view' and method 'text_add_view'");
    target.text_add_view = Utils.castView(view, R.id.text_add_view, "field 'text_add_view'", TextView.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_add_view();
      }
    });
    target.recycler_newContract = Utils.findRequiredViewAsType(source, R.id.recycler_newContract, "field 'recycler_newContract'", RecyclerView.class);
    target.linear_btn_view = Utils.findRequiredViewAsType(source, R.id.linear_btn_view, "field 'linear_btn_view'", LinearLayout.class);
    // back and text_btn_new_contract have only a click method and no field, so these views are not
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_btn_new_contract, "method 'text_btn_new_contract'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_btn_new_contract();
      }
    });
  }

  @Override
  public void unbind() {
    NewContractActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simple_jiaolian_image = null;
    target.text_train_view = null;
    target.simple_kehu_image = null;
    target.text_client_view = null;
    target.text_start_view = null;
    target.text_end_view = null;
    target.edit_week = null;
    target.edit_month = null;
    target.edit_minute = null;
    target.edit_cost = null;
    target.text_add_view = null;
    target.recycler_newContract = null;
    target.linear_btn_view = null;

    // Each listener holds the activity, so it is removed here to stop the views from keeping the
    // activity reachable.
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
    view7f090760.setOnClickListener(null);
    view7f090760 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
