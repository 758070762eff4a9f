/*
 * Connects CoachMoreActivity's annotated view fields and click handlers to the views of a layout
 * tree, and later undoes that. The constructor looks up each view by id, stores it in the
 * activity, and gives the clickable ones debouncing listeners that call back into the activity. It
 * keeps those clickable views so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class CoachMoreActivity_ViewBinding implements Unbinder {
  private CoachMoreActivity target;

  private View tvClearView;
  private View backView;
  private View searchBtnView;

  /**
   * Searches the activity's whole window, so it can only find the views after the content layout
   * has been set.
   */
  public CoachMoreActivity_ViewBinding(CoachMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachMoreActivity_ViewBinding(final CoachMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.coach_list = Utils.findRequiredViewAsType(source, R.id.coach_list, "field 'coach_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_clear is both a field and a click target, so the view is looked up untyped once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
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
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search_btn'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_btn();
      }
    });
  }

  @Override
  public void unbind() {
    CoachMoreActivity target = this.target;
    // target is cleared before the fields are touched, so a second unbind fails here instead of
    // reaching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key_word = null;
    target.tabLayout = null;
    target.coach_list = null;
    target.mRefreshLayout = null;
    target.tv_clear = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which reference
    // the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
