/*
 * Binds CertificateActivity's views: the certificate list, its refresh layout and three text views
 * become fields, and the back area calls back_layout. The one-argument constructor binds against
 * the window's decor view, so the content must be set first. unbind nulls every field, detaches
 * the click listener and throws on a second call.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CertificateActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * The only view kept for unbind; the back area has no field in the activity.
   */
  private View backLayoutView;

  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // The decor view contains the whole window, so ids placed by setContentView are found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found without a cast because only its listener is needed; a missing back_layout id throws.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout();
      }
    });
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.titleTv = null;
    target.time = null;
    target.title = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
