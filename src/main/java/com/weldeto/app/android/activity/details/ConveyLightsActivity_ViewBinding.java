/*
 * Connects ConveyLightsActivity to its layout: the constructor assigns the activity's view fields
 * from the source view and routes buy, share and back clicks to the activity's methods of the same
 * names. A view that is both a field and a click target is found once and then cast. share and
 * back are held only by this binding, so that unbind() can detach them. unbind() clears target,
 * then the activity's fields, then the listeners, and it throws if it is called again.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields and @OnClick methods of ConveyLightsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ConveyLightsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind(); that null is what makes a repeated unbind() throw before
   * it touches any view.
   */
  private ConveyLightsActivity target;

  private View shareBtnView;

  private View buyBtnView;

  private View backView;

  public ConveyLightsActivity_ViewBinding(ConveyLightsActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ConveyLightsActivity_ViewBinding(final ConveyLightsActivity target, View source) {
    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // title is a CircleImageView, not a TextView; the cast fails if R.id.title in the layout is
    // any other type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", TextView.class);
    // One lookup serves both the buy_btn field and its listener. The description string names both
    // uses, so a lookup failure reports each.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'buy_btn'");
    target.buy_btn = Utils.castView(view, R.id.buy_btn, "field 'buy_btn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy_btn();
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.convey_light_icon = Utils.findRequiredViewAsType(source, R.id.convey_light_icon, "field 'convey_light_icon'", ImageView.class);
    // share_btn and back are click targets only. The activity has no field for them, and
    // shareBtnView and backView are the only references kept to them.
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
    ConveyLightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.title = null;
    target.name = null;
    target.contents = null;
    target.buy_btn = null;
    target.price = null;
    target.convey_light_icon = null;

    // Removing each listener drops the view's hold on the listener, and with it the activity the
    // listener captured; each reference must be read before it is set to null.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
