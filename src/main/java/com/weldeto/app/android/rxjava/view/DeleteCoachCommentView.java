/*
 * MVP view contract: the success callback receives a BaseResponse with two ints, position and
 * index, and the failure callback a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface DeleteCoachCommentView extends BaseMvpView {

    void DeleteCoachCommentSuccess(BaseResponse response, int position,int index);

    void DeleteCoachCommentFailed(String message);

}
