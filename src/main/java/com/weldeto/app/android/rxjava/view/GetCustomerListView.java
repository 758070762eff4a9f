/*
 * MVP view contract: GetCustomerListSuccess takes a GetMyCustomerListResponse and an int position,
 * and GetCustomerListFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;

public interface GetCustomerListView extends BaseMvpView {

    void GetCustomerListSuccess(GetMyCustomerListResponse response,int position);

    void GetCustomerListFailed(String message);

}
