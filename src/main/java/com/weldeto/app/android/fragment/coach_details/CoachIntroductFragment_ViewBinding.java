/*
 * Stores the fragment's introduction, work history and certification views into its fields,
 * failing if one is missing or of another type; unbind nulls them, which makes
 * CoachIntroductFragment.notifyDate only store the response instead of showing it.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields of CoachIntroductFragment, as butterknife-compiler generates it.
 */
public class CoachIntroductFragment_ViewBinding implements Unbinder {
  private CoachIntroductFragment target;

  public CoachIntroductFragment_ViewBinding(CoachIntroductFragment target, View source) {
    this.target = target;

    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.work_history = Utils.findRequiredViewAsType(source, R.id.work_history, "field 'work_history'", TextView.class);
    target.certification_list = Utils.findRequiredViewAsType(source, R.id.certification_list, "field 'certification_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoachIntroductFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduction = null;
    target.work_history = null;
    target.certification_list = null;
  }
}
