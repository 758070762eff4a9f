/*
 * View contract with two callbacks: one receives a MyRewardListResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;

public interface MyRewardListView extends BaseMvpView {
    void MyRewardListSuccess(MyRewardListResponse mModel);

    void MyRewardListFailed(String msg);
}
