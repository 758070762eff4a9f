/*
 * Binds GroundFragment's views under the given root by id and routes clicks on the send layout,
 * the send button and the release button to the fragment's methods of the same names. Each clicked
 * view is also kept here, so that unbind can detach its listener as well as null the fragment's
 * fields. unbind may run only once.
 */
package com.weldeto.app.android.fragment.square_child;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class GroundFragment_ViewBinding implements Unbinder {
  private GroundFragment target;

  /**
   * Views that carry click listeners, kept only so that unbind can remove those listeners.
   */
  private View sendLayoutView;
  private View sendBtnView;
  private View releaseOnlineSharonBtnView;

  public GroundFragment_ViewBinding(final GroundFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ground_rv = Utils.findRequiredViewAsType(source, R.id.ground_rv, "field 'ground_rv'", RecyclerView.class);
    // The view is looked up once and then cast, since it serves both as a field and as a click
    // source.
    View view = Utils.findRequiredView(source, R.id.send_layout, "field 'send_layout' and method 'send_layout'");
    target.send_layout = Utils.castView(view, R.id.send_layout, "field 'send_layout'", LinearLayout.class);
    sendLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_layout();
      }
    });
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    // This view has a click method but no field, so the stored reference is the only way unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.release_online_sharon_btn, "method 'release_online_sharon_btn'");
    releaseOnlineSharonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_online_sharon_btn();
      }
    });
  }

  @Override
  public void unbind() {
    GroundFragment target = this.target;
    // target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ground_rv = null;
    target.send_layout = null;
    target.input_et = null;
    target.send_btn = null;
    target.nestedScrollView = null;
    target.banner = null;

    // The listeners are removed so that the views no longer reference the fragment after unbind.
    sendLayoutView.setOnClickListener(null);
    sendLayoutView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    releaseOnlineSharonBtnView.setOnClickListener(null);
    releaseOnlineSharonBtnView = null;
  }
}
