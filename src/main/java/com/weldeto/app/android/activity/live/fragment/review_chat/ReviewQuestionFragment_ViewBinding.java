/*
 * Assigns the fragment's two bound view fields from the inflated layout and nulls them again on
 * unbind. A second unbind throws because the target is cleared on the first.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class ReviewQuestionFragment_ViewBinding implements Unbinder {
    private ReviewQuestionFragment target;

    public ReviewQuestionFragment_ViewBinding(ReviewQuestionFragment target, View source) {
        this.target = target;

        // Required lookups fail with the quoted field name in the message if the id is missing or
        // has the wrong type.
        target.question_rv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'question_rv'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        ReviewQuestionFragment target = this.target;
        // Clearing the target here is what makes a repeated unbind throw instead of silently
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.question_rv = null;
        target.refresh_layout = null;
    }
}
