/*
 * Connects CustomerAgreesActivity's bound fields and click handlers to views found under a root
 * view, and releases them again in unbind. The constructor looks up each required view, casts it
 * into the matching activity field, and gives clickable views a DebouncingOnClickListener that
 * calls the activity's handler. It keeps its own references to the clicked views, so unbind can
 * clear the listeners after nulling the fields.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class CustomerAgreesActivity_ViewBinding implements Unbinder {
  private CustomerAgreesActivity target;

  private View radioButtonView;
  private View textBtnSureView;
  private View linearCopyViewView;
  private View linearSaomiaoerweimaView;
  private View linearSeeView;
  private View backView;

  public CustomerAgreesActivity_ViewBinding(CustomerAgreesActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAgreesActivity_ViewBinding(final CustomerAgreesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.text_time_view = Utils.findRequiredViewAsType(source, R.id.text_time_view, "field 'text_time_view'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // also kept as a raw View for unbind.
    view = Utils.findRequiredView(source, R.id.radio_button, "field 'radio_button' and method 'radio_button'");
    target.radio_button = Utils.castView(view, R.id.radio_button, "field 'radio_button'", RadioButton.class);
    radioButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radio_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_btn_sure, "field 'text_btn_sure' and method 'text_btn_sure'");
    target.text_btn_sure = Utils.castView(view, R.id.text_btn_sure, "field 'text_btn_sure'", TextView.class);
    textBtnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_btn_sure();
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linear_sure = Utils.findRequiredViewAsType(source, R.id.linear_sure, "field 'linear_sure'", LinearLayout.class);
    target.linear_sure_view = Utils.findRequiredViewAsType(source, R.id.linear_sure_view, "field 'linear_sure_view'", LinearLayout.class);
    target.linear_copy = Utils.findRequiredViewAsType(source, R.id.linear_copy, "field 'linear_copy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_copy_view, "field 'linear_copy_view' and method 'setLinear_copy_view'");
    target.linear_copy_view = Utils.castView(view, R.id.linear_copy_view, "field 'linear_copy_view'", LinearLayout.class);
    linearCopyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinear_copy_view();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_saomiaoerweima, "field 'linear_saomiaoerweima' and method 'linear_saomiaoerweima'");
    target.linear_saomiaoerweima = Utils.castView(view, R.id.linear_saomiaoerweima, "field 'linear_saomiaoerweima'", LinearLayout.class);
    linearSaomiaoerweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_saomiaoerweima();
      }
    });
    // linear_see and back only have click handlers, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.linear_see, "method 'linear_see'");
    linearSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_see();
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
    CustomerAgreesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine bound fields are cleared; the activity's own state such as the reader, respone
    // and data is left alone.
    target.text_time_view = null;
    target.radio_button = null;
    target.text_btn_sure = null;
    target.relative = null;
    target.linear_sure = null;
    target.linear_sure_view = null;
    target.linear_copy = null;
    target.linear_copy_view = null;
    target.linear_saomiaoerweima = null;

    // Clearing the listeners stops the views from holding the activity through the handlers.
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    textBtnSureView.setOnClickListener(null);
    textBtnSureView = null;
    linearCopyViewView.setOnClickListener(null);
    linearCopyViewView = null;
    linearSaomiaoerweimaView.setOnClickListener(null);
    linearSaomiaoerweimaView = null;
    linearSeeView.setOnClickListener(null);
    linearSeeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
