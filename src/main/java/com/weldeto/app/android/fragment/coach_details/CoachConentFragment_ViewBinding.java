/*
 * Fills the fragment's five view fields from source and routes the two more buttons' clicks to
 * sharon_more_btn and course_more_btn. unbind undoes both: it nulls the fields and takes the click
 * listeners off, so the buttons no longer call into the fragment.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CoachConentFragment, as butterknife-compiler
 * generates it.
 */
public class CoachConentFragment_ViewBinding implements Unbinder {
  private CoachConentFragment target;

  /**
   * The button views are kept only so unbind can take their listeners off again.
   */
  private View sharonMoreBtnView;
  private View courseMoreBtnView;

  public CoachConentFragment_ViewBinding(final CoachConentFragment target, View source) {
    this.target = target;

    target.sharon_layout = Utils.findRequiredViewAsType(source, R.id.sharon_layout, "field 'sharon_layout'", LinearLayout.class);
    target.sharon_list = Utils.findRequiredViewAsType(source, R.id.sharon_list, "field 'sharon_list'", RecyclerView.class);
    target.course_layout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'course_layout'", LinearLayout.class);
    target.course_list = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'course_list'", RecyclerView.class);
    // Bound as a plain View, matching the field's type, so any view class is accepted.
    target.not_data_layout = Utils.findRequiredView(source, R.id.not_data_layout, "field 'not_data_layout'");
    View view;
    view = Utils.findRequiredView(source, R.id.sharon_more_btn, "method 'sharon_more_btn'");
    sharonMoreBtnView = view;
    // The debouncing listener drops a tap that arrives again before the main thread has re-enabled
    // clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharon_more_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_more_btn, "method 'course_more_btn'");
    courseMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.course_more_btn();
      }
    });
  }

  @Override
  public void unbind() {
    CoachConentFragment target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharon_layout = null;
    target.sharon_list = null;
    target.course_layout = null;
    target.course_list = null;
    target.not_data_layout = null;

    sharonMoreBtnView.setOnClickListener(null);
    sharonMoreBtnView = null;
    courseMoreBtnView.setOnClickListener(null);
    courseMoreBtnView = null;
  }
}
