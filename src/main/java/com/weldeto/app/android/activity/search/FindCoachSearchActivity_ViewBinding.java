/*
 * Connects a FindCoachSearchActivity to its views and click handlers, then detaches them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each required view by id, stores it in the matching activity field, and
 * attaches debouncing click listeners that call the activity's tv_clear, back and search_btn
 * methods. unbind nulls those fields, removes the listeners and can succeed only once; a second
 * call throws IllegalStateException.
 */
package com.weldeto.app.android.activity.search;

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

public class FindCoachSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks the bindings
   * as already cleared.
   */
  private FindCoachSearchActivity target;

  /**
   * The clicked views are held here because back and search_btn have no activity field, so without
   * these unbind could not reach them to remove their listeners.
   */
  private View tvClearView;

  private View backView;

  private View searchBtnView;

  public FindCoachSearchActivity_ViewBinding(FindCoachSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindCoachSearchActivity_ViewBinding(final FindCoachSearchActivity target, View source) {
    this.target = target;

    View view;
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // tv_clear is both a field and a click target, so it is found once and then cast, and the
    // description names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.coach_list = Utils.findRequiredViewAsType(source, R.id.coach_list, "field 'coach_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    FindCoachSearchActivity target = this.target;
    // Stops a second unbind from touching fields that the first call has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key_word = null;
    target.tv_clear = null;
    target.tabLayout = null;
    target.coach_list = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
