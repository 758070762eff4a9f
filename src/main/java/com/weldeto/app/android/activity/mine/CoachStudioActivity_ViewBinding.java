/*
 * Fills eleven view fields of CoachStudioActivity from one root view and clears them again in
 * unbind. There are no click handlers, so nothing besides the fields is stored and unbind only
 * nulls fields. Each lookup both finds the view by id and checks its type, so the layout and the
 * field types must agree.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of CoachStudioActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachStudioActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here means the bindings are already cleared.
   */
  private CoachStudioActivity target;

  public CoachStudioActivity_ViewBinding(CoachStudioActivity target) {
    // The decor view covers the whole window, so the lookups need the content layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CoachStudioActivity_ViewBinding(final CoachStudioActivity target, View source) {
    this.target = target;

    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // The id refreshLayout fills the field mRefreshLayout. Id and field names differ here, so
    // renaming one does not rename the other.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The view under viewPager must be a NoScrollViewPager, not a plain ViewPager, or the type
    // check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // cover_img is typed as plain View, so any view type under that id passes.
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", View.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.public_tv = Utils.findRequiredViewAsType(source, R.id.public_tv, "field 'public_tv'", TextView.class);
    target.access_tv = Utils.findRequiredViewAsType(source, R.id.access_tv, "field 'access_tv'", TextView.class);
    target.private_tv = Utils.findRequiredViewAsType(source, R.id.private_tv, "field 'private_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachStudioActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity keeps no view references after unbind.
    target.toolbaretail = null;
    target.toolbarLayout = null;
    target.mRefreshLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.name = null;
    target.cover_img = null;
    target.parent = null;
    target.public_tv = null;
    target.access_tv = null;
    target.private_tv = null;
  }
}
