/*
 * Withdraw info outcome: a WithdrawInfoResponse on success, and an error message string on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;

public interface WithdrawInfoView extends BaseMvpView {
    void WithdrawInfoSuccess(WithdrawInfoResponse response);

    void WithdrawInfoFailed(String errorMsg);
}
