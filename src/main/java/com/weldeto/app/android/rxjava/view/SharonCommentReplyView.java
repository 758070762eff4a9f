/*
 * Callback pair for one request: a BaseResponse arrives on success, and only a text message on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SharonCommentReplyView extends BaseMvpView {
    void SharonCommentReplySuccess(BaseResponse response);

    void SharonCommentReplyFailed(String failed);
}
