/*
 * View contract with two callbacks: one receives a PromptPaidResponse, the other a failure message
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;

public interface PromptPaidView extends BaseMvpView {
    void PromptPaidSuccess(PromptPaidResponse mModel);

    void PromptPaidFailed(String msg);
}
