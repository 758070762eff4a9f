package com.weldeto.app.android.activity.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Connects ClassifyDetailsActivity's refresh layout, list and back button to the views in its layout.
 */
public class ClassifyDetailsActivity_ViewBinding implements Unbinder {
  private ClassifyDetailsActivity target;

  private View backView;

  public ClassifyDetailsActivity_ViewBinding(ClassifyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyDetailsActivity_ViewBinding(final ClassifyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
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
    ClassifyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
