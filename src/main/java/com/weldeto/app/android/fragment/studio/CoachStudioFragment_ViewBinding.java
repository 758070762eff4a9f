/*
 * Binds four views of the studio fragment and two click handlers. title_tv is both a field and a
 * click target, while select_btn is only listened to, so its view is kept only in selectBtnView.
 * The listeners call the fragment's title_tv() and select_btn(). unbind drops the fields first,
 * then removes both listeners and the held views.
 */
package com.weldeto.app.android.fragment.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CoachStudioFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachStudioFragment_ViewBinding implements Unbinder {
  private CoachStudioFragment target;

  private View titleTvView;

  private View selectBtnView;

  public CoachStudioFragment_ViewBinding(final CoachStudioFragment target, View source) {
    this.target = target;

    View view;
    target.studio_rv = Utils.findRequiredViewAsType(source, R.id.studio_rv, "field 'studio_rv'", RecyclerView.class);
    // The description names both the field and the method, and it is used in the message if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv' and method 'title_tv'");
    target.title_tv = Utils.castView(view, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view is kept so unbind can remove its listener after the target's field has been nulled.
    titleTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches title_tv() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_tv();
      }
    });
    target.group_icon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'group_icon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // select_btn has no field, so only selectBtnView keeps this view for unbind.
    view = Utils.findRequiredView(source, R.id.select_btn, "method 'select_btn'");
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_btn();
      }
    });
  }

  @Override
  public void unbind() {
    CoachStudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studio_rv = null;
    target.title_tv = null;
    target.group_icon = null;
    target.refreshLayout = null;

    // The listeners are removed through the held views because the target's fields are already
    // null by now, and select_btn never had a field.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
