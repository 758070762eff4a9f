/*
 * View contract whose success callback receives a SharonCommentLikeResponse, a String msg and an
 * int position. Its failure callback receives only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;

public interface SharonCommentLikeView extends BaseMvpView {
    void SharonCommentLikeSuccess(SharonCommentLikeResponse mModel, String msg, int position);

    void SharonCommentLikeFailed(String msg);
}
