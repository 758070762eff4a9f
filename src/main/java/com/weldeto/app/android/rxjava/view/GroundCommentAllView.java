/*
 * Success hands back the GroundCommentAllResponse along with the RecyclerView, an int position and
 * a boxed Boolean isMore, so a null isMore can be passed.
 */
package com.weldeto.app.android.rxjava.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundCommentAllResponse;

public interface GroundCommentAllView extends BaseMvpView{
    void GroundCommentAllSuccess(GroundCommentAllResponse response, RecyclerView recyclerView, Boolean isMore, int position);

    void GroundCommentAllFailed(String e);
}
