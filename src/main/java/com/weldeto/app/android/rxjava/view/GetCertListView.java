/*
 * MVP view contract: GetCertListSuccess takes a GetCertListResponse and an int position, and
 * GetCertListFailed takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;

public interface GetCertListView extends BaseMvpView {

    void GetCertListSuccess(GetCertListResponse response,int position);

    void GetCertListFailed(String message);

}
