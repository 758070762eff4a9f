/*
 * View contract with two callbacks: success receives a ReleaseWelfareLabelResponse, failure
 * receives a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;

public interface ReleaseWelfareLabelView extends BaseMvpView {
    void ReleaseWelfareLabelSuccess(ReleaseWelfareLabelResponse mModel);

    void ReleaseWelfareLabelFailed(String msg);
}
