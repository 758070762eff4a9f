/*
 * View contract with two callbacks: one receives a NoticeRecommendResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;

public interface NoticeRecommendView extends BaseMvpView {
    void NoticeRecommendSuccess(NoticeRecommendResponse mModel);

    void NoticeRecommendFailed(String msg);
}
