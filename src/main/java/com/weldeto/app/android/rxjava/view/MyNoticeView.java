/*
 * View contract whose success callback takes a MyNoticeResponse plus an int position, and whose
 * failure callback takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;

public interface MyNoticeView extends BaseMvpView {
    void MyNoticeSuccess(MyNoticeResponse mModel, int position);

    void MyNoticeFailed(String msg);
}
