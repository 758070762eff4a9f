/*
 * Finds the list, refresh layout, search field, clear icon and confirm button of
 * SelectSharonListActivity by id. It routes clicks on the clear icon, the confirm button and the
 * back view to the activity's tv_clear, right_btn and back methods. unbind sets the fields to null
 * and removes the three listeners, and it can run only once.
 */
package com.weldeto.app.android.activity.shalon;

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

public class SelectSharonListActivity_ViewBinding implements Unbinder {
  private SelectSharonListActivity target;

  private View tvClearView;

  private View rightBtnView;

  private View backView;

  /**
   * Looks views up in the decor view, so the activity's layout must already be set or the required
   * lookups throw an IllegalStateException.
   */
  public SelectSharonListActivity_ViewBinding(SelectSharonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSharonListActivity_ViewBinding(final SelectSharonListActivity target,
      View source) {
    this.target = target;

    View view;
    target.sharon_list = Utils.findRequiredViewAsType(source, R.id.sharon_list, "field 'sharon_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    // The debouncing listener ignores repeated clicks in quick succession before it calls
    // tv_clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'right_btn'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_btn();
      }
    });
    // The activity has no field for back, so only backView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears target first; a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    SelectSharonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharon_list = null;
    target.mRefreshLayout = null;
    target.key_word = null;
    target.tv_clear = null;
    target.right_btn = null;

    // The listeners are removed because each one captures target and would otherwise keep the
    // activity reachable from its view.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
