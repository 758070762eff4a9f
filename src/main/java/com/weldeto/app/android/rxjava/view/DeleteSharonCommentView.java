/*
 * MVP view contract: DeleteSharonCommentSuccess takes a BaseResponse plus position and index ints,
 * and DeleteSharonCommentFailed takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface DeleteSharonCommentView extends BaseMvpView {

    void DeleteSharonCommentSuccess(BaseResponse response, int position,int index);

    void DeleteSharonCommentFailed(String message);

}
