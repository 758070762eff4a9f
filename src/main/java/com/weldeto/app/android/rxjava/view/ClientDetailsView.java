/*
 * Callbacks for loading client details: success delivers the ClientDetailsResponse, and failure
 * delivers an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;

public interface ClientDetailsView extends BaseMvpView {

    void GetClientDetailsSuccess(ClientDetailsResponse response);
    void GetClientDetailsFailed(String errorMessage);
}
