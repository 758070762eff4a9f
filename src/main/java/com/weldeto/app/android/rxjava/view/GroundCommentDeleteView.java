/*
 * Success receives the BaseResponse plus the RecyclerView and two indices, position and
 * commentPosition. Failure receives only a string message.
 */
package com.weldeto.app.android.rxjava.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GroundCommentDeleteView extends BaseMvpView {
    void GroundCommentDeleteSuccess(BaseResponse response, RecyclerView recyclerView, int position, int commentPosition);

    void GroundCommentDeleteFailed(String e);
}
