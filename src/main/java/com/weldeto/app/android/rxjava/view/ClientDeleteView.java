/*
 * Callbacks for deleting a client: success gets the ClientDeleteResponse, and failure gets an
 * error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;

public interface ClientDeleteView extends BaseMvpView {

    void GetClientDeleteSuccess(ClientDeleteResponse response);
    void GetClientDeleteFailed(String errorMessage);
}
