/*
 * Separate like and dislike result pairs. Each success carries the BaseResponse and an int
 * position, and each failure carries only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GroundCommentLikeView extends BaseMvpView {
    void GroundCommentLikeSuccess(BaseResponse response, int position);

    void GroundCommentLikeFailed(String e);

    void GroundCommentDislikeSuccess(BaseResponse response, int position);

    void GroundCommentDislikeFailed(String e);
}
