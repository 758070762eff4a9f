/*
 * View contract with two callbacks: one receives a MainClassifyResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;

public interface MainClassifyView extends BaseMvpView {
    void MainClassifySuccess(MainClassifyResponse mModel);

    void MainClassifyFailed(String msg);
}
