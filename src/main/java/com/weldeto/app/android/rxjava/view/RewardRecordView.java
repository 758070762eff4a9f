/*
 * View contract with two callbacks: one receives a RewardRecordResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;

public interface RewardRecordView extends BaseMvpView {
    void RewardRecordSuccess(RewardRecordResponse mModel);

    void RewardRecordFailed(String msg);
}
