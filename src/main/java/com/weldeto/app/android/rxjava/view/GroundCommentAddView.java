/*
 * Callbacks for adding a comment and adding a reply. Each has a success overload taking a
 * RecyclerView and position and a plain one taking only the BaseResponse, so implementers must
 * provide all six methods.
 */
package com.weldeto.app.android.rxjava.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GroundCommentAddView extends BaseMvpView {
    void GroundCommentAddSuccess(BaseResponse response, RecyclerView recyclerView, int position);

    void GroundCommentAddSuccess(BaseResponse response);

    void GroundCommentAddFailed(String e);

    void GroundCommentReplyAddSuccess(BaseResponse response, RecyclerView recyclerView, int position);

    void GroundCommentReplyAddSuccess(BaseResponse response);

    void GroundCommentReplyAddFailed(String e);
}
