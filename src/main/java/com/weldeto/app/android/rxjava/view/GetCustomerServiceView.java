/*
 * MVP view contract pairing GetCustomerServiceSuccess, which takes a GetCustomerServiceResponse,
 * with GetCustomerServiceFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;

public interface GetCustomerServiceView extends BaseMvpView {

    void GetCustomerServiceSuccess(GetCustomerServiceResponse response);

    void GetCustomerServiceFailed(String message);

}
