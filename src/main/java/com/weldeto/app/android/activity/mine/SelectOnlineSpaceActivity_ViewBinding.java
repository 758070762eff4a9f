/*
 * Connects SelectOnlineSpaceActivity to its layout by finding each required view by id and storing
 * it in the activity's field. Clicks on the confirm button, the clear icon and the back view are
 * routed to the activity's methods through debounced listeners. The three clicked views are kept
 * so that unbind can detach their listeners and then null every bound field; unbind may run only
 * once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class SelectOnlineSpaceActivity_ViewBinding implements Unbinder {
  private SelectOnlineSpaceActivity target;

  private View textSureViewClick;
  private View tvClearClick;
  private View backClick;

  public SelectOnlineSpaceActivity_ViewBinding(SelectOnlineSpaceActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOnlineSpaceActivity_ViewBinding(final SelectOnlineSpaceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type; the description string
    // names the field or method in that error.
    target.recycler_online_view = Utils.findRequiredViewAsType(source, R.id.recycler_online_view, "field 'recycler_online_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_sure_view, "field 'text_sure_view' and method 'text_sure_view'");
    target.text_sure_view = Utils.castView(view, R.id.text_sure_view, "field 'text_sure_view'", TextView.class);
    // Kept only so that unbind can remove this listener.
    textSureViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_sure_view();
      }
    });
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // The back view is not stored in any field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SelectOnlineSpaceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_online_view = null;
    target.text_sure_view = null;
    target.key_word = null;
    target.tv_clear = null;
    target.smart_refresh_layout = null;

    textSureViewClick.setOnClickListener(null);
    textSureViewClick = null;
    tvClearClick.setOnClickListener(null);
    tvClearClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
