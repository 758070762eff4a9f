package com.weldeto.app.android.activity.connection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.app.android.R;

/**
 * Binds the invitation screen's views and the accept, refuse and back click handlers, and releases
 * all of them on unbind.
 */
public class InvitedCustomers_ViewBinding implements Unbinder {
  private InvitedCustomers target;

  private View acceptClickView;

  private View refuseClickView;

  private View backClickView;

  @UiThread
  public InvitedCustomers_ViewBinding(InvitedCustomers target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedCustomers_ViewBinding(final InvitedCustomers target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.text_name_view = Utils.findRequiredViewAsType(source, R.id.text_name_view, "field 'text_name_view'", TextView.class);
    target.text_summarized_account = Utils.findRequiredViewAsType(source, R.id.text_summarized_account, "field 'text_summarized_account'", TextView.class);
    target.imageView_background = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'imageView_background'", ImageView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.text_accept_view, "field 'text_accept_view' and method 'setText_accept_view'");
    target.text_accept_view = Utils.castView(view, R.id.text_accept_view, "field 'text_accept_view'", TextView.class);
    // The listener view is stored so unbind can detach the listener.
    acceptClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive too close together, which limits
    // duplicate accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setText_accept_view();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_refuse_view, "field 'text_refuse_view' and method 'setText_refuse_view'");
    target.text_refuse_view = Utils.castView(view, R.id.text_refuse_view, "field 'text_refuse_view'", TextView.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setText_refuse_view();
      }
    });
    target.cardview_refuse = Utils.findRequiredViewAsType(source, R.id.cardview_refuse, "field 'cardview_refuse'", CardView.class);
    target.card_accept = Utils.findRequiredViewAsType(source, R.id.card_accept, "field 'card_accept'", CardView.class);
    target.Linear_success = Utils.findRequiredViewAsType(source, R.id.Linear_success, "field 'Linear_success'", LinearLayout.class);
    target.Linear_lose_efficacy = Utils.findRequiredViewAsType(source, R.id.Linear_lose_efficacy, "field 'Linear_lose_efficacy'", LinearLayout.class);
    target.Linear_refuse = Utils.findRequiredViewAsType(source, R.id.Linear_refuse, "field 'Linear_refuse'", LinearLayout.class);
    // Back is bound only as a click target and gets no field, so only the listener reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedCustomers target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.text_name_view = null;
    target.text_summarized_account = null;
    target.imageView_background = null;
    target.text_accept_view = null;
    target.text_refuse_view = null;
    target.cardview_refuse = null;
    target.card_accept = null;
    target.Linear_success = null;
    target.Linear_lose_efficacy = null;
    target.Linear_refuse = null;

    // Detaching the listeners drops their references to the activity.
    acceptClickView.setOnClickListener(null);
    acceptClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
