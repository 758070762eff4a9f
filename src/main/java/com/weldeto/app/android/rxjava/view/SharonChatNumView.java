/*
 * View contract with two callbacks: one receives a SharonChatNumResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;

public interface SharonChatNumView extends BaseMvpView {
    void SharonChatNumSuccess(SharonChatNumResponse mModel);

    void SharonChatNumFailed(String msg);
}
