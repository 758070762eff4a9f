/*
 * Comment list callbacks. Success gets the GetUserCommentListResponse plus an int position, and
 * failure gets only a string message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;

public interface GetUserCommentListView extends BaseMvpView{
    void GetUserCommentListSuccess(GetUserCommentListResponse response, int position);

    void GetUserCommentListFailed(String e);
}
