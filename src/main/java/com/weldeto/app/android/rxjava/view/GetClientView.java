/*
 * MVP view contract: GetClientSuccess takes a ClientResponse and an int position, and
 * GetClientFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ClientResponse;

public interface GetClientView extends BaseMvpView {

    void GetClientSuccess(ClientResponse response, int position);

    void GetClientFailed(String message);

}
