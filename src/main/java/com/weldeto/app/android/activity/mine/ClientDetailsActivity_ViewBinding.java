/*
 * Binds ClientDetailsActivity's client card views, tab layout, pager and refresh layout to its
 * fields, and routes seven clickable views to their handler methods. Every clickable view is kept
 * in its own field so unbind can detach its listener, and text_delete is both a field and a click
 * target. unbind nulls all fields first, then clears the listeners, and works only once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of ClientDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ClientDetailsActivity_ViewBinding implements Unbinder {
  private ClientDetailsActivity target;

  /**
   * Each of these holds one clicked view from the constructor until unbind removes its listener;
   * views with no field in the activity are reachable only through these.
   */
  private View imageClientBackView;

  private View textDeleteView;

  private View textInvitedClientView;

  private View linearCollectRequirementsView;

  private View linearYuetanView;

  private View linearOnlineChatView;

  private View linearNewContractView;

  private View linearRemarksView;

  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    // Uses the window's decor view as the root, so the whole inflated content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The plain and "1"-suffixed avatar, name and phone views are separate ids, each bound on its
    // own.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.smart_client_details = Utils.findRequiredViewAsType(source, R.id.smart_client_details, "field 'smart_client_details'", SmartRefreshLayout.class);
    target.text_name_view = Utils.findRequiredViewAsType(source, R.id.text_name_view, "field 'text_name_view'", TextView.class);
    target.text_phone_view = Utils.findRequiredViewAsType(source, R.id.text_phone_view, "field 'text_phone_view'", TextView.class);
    target.text_interview_view = Utils.findRequiredViewAsType(source, R.id.text_interview_view, "field 'text_interview_view'", TextView.class);
    target.text_free_coach_view = Utils.findRequiredViewAsType(source, R.id.text_free_coach_view, "field 'text_free_coach_view'", TextView.class);
    target.text_charge_coach_view = Utils.findRequiredViewAsType(source, R.id.text_charge_coach_view, "field 'text_charge_coach_view'", TextView.class);
    target.text_remarks = Utils.findRequiredViewAsType(source, R.id.text_remarks, "field 'text_remarks'", TextView.class);
    // Looked up once for both uses; the description names the field and the method, so an error
    // message says which binding failed.
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'text_delete' and method 'text_delete'");
    // castView checks that the same view is a TextView and throws if it is not, before the
    // listener is set.
    target.text_delete = Utils.castView(view, R.id.text_delete, "field 'text_delete'", TextView.class);
    textDeleteView = view;
    // Debounced like every listener here: a second tap before the main thread has handled the
    // first is dropped, so text_delete runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_delete();
      }
    });
    // Lookups run in sequence, so the first missing id throws and leaves later fields unset.
    target.linear_bg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linear_bg'", LinearLayout.class);
    target.text_phone_view1 = Utils.findRequiredViewAsType(source, R.id.text_phone_view1, "field 'text_phone_view1'", TextView.class);
    target.text_name_view1 = Utils.findRequiredViewAsType(source, R.id.text_name_view1, "field 'text_name_view1'", TextView.class);
    target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
    target.linear_refuse = Utils.findRequiredViewAsType(source, R.id.linear_refuse, "field 'linear_refuse'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    // Bound as a LinearLayout; a different view type under this id throws.
    target.text_telephone_contact = Utils.findRequiredViewAsType(source, R.id.text_telephone_contact, "field 'text_telephone_contact'", LinearLayout.class);
    // The image_client_back id maps to a method named back, not to one named after the id.
    view = Utils.findRequiredView(source, R.id.image_client_back, "method 'back'");
    imageClientBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Click-only views start here: each lookup stores the view and sets a listener that calls the
    // matching method, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.text_invited_client, "method 'text_invited_client'");
    textInvitedClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_invited_client();
      }
    });
    // The id keeps its capital C, matching the handler linear_Collect_requirements exactly.
    view = Utils.findRequiredView(source, R.id.linear_Collect_requirements, "method 'linear_Collect_requirements'");
    linearCollectRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_Collect_requirements();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yuetan, "method 'linear_yuetan'");
    linearYuetanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_yuetan();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_online_chat, "method 'linear_online_chat'");
    linearOnlineChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_online_chat();
      }
    });
    // The contract and remarks rows follow the same pattern; their handlers run on the activity
    // captured as target.
    view = Utils.findRequiredView(source, R.id.linear_new_contract, "method 'linear_new_contract'");
    linearNewContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_new_contract();
      }
    });
    // Last binding; the constructor ends with all seven listeners set.
    view = Utils.findRequiredView(source, R.id.linear_remarks, "method 'linear_remarks'");
    linearRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_remarks();
      }
    });
  }

  @Override
  public void unbind() {
    ClientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second call throws above instead of clearing the
    // fields twice.
    this.target = null;

    // Only fields declared as bindings are cleared; click-only views never reached the activity.
    target.xtablayout = null;
    target.viewPager = null;
    target.simpleDraweeView = null;
    target.smart_client_details = null;
    target.text_name_view = null;
    target.text_phone_view = null;
    target.text_interview_view = null;
    target.text_free_coach_view = null;
    target.text_charge_coach_view = null;
    target.text_remarks = null;
    target.text_delete = null;
    target.linear_bg = null;
    target.text_phone_view1 = null;
    target.text_name_view1 = null;
    target.simpleDraweeView1 = null;
    target.relative_layout = null;
    target.linear_refuse = null;
    target.card = null;
    target.text_telephone_contact = null;

    // Each listener is removed before the held view is dropped, so the views no longer point back
    // at the activity.
    imageClientBackView.setOnClickListener(null);
    imageClientBackView = null;
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
    textInvitedClientView.setOnClickListener(null);
    textInvitedClientView = null;
    linearCollectRequirementsView.setOnClickListener(null);
    linearCollectRequirementsView = null;
    linearYuetanView.setOnClickListener(null);
    linearYuetanView = null;
    linearOnlineChatView.setOnClickListener(null);
    linearOnlineChatView = null;
    linearNewContractView.setOnClickListener(null);
    linearNewContractView = null;
    linearRemarksView.setOnClickListener(null);
    linearRemarksView = null;
  }
}
