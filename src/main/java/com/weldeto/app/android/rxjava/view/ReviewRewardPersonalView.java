/*
 * View contract with two callbacks: success receives a ReviewRewardPersonalResponse, failure
 * receives a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReviewRewardPersonalResponse;

public interface ReviewRewardPersonalView extends BaseMvpView {
    void ReviewRewardPersonalSuccess(ReviewRewardPersonalResponse mModel);

    void ReviewRewardPersonalFailed(String msg);
}
