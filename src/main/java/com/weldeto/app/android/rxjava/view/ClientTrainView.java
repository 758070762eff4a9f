/*
 * Callbacks for a client's training data: success receives the ClientTrainReSponse, and failure
 * receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;

public interface ClientTrainView extends BaseMvpView {

    void GetClientTrainSuccess(ClientTrainReSponse response);
    void GetClientTrainFailed(String errorMessage);
}
