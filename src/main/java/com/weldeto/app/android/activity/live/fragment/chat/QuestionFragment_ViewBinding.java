/*
 * Binds the fragment's two views for ButterKnife: the constructor finds each id in source and
 * assigns it to the matching field, failing if the view is missing or of another type, and unbind
 * clears both fields.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
        this.target = target;

        target.question_rv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'question_rv'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question_rv = null;
        target.refresh_layout = null;
    }
}
