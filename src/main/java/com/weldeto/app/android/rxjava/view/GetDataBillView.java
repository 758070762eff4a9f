/*
 * MVP view contract pairing GetDataBillPageSuccess, which takes a BillResponse, with
 * GetDataBillPageFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BillResponse;

public interface GetDataBillView extends BaseMvpView {

    void GetDataBillPageSuccess(BillResponse response);

    void GetDataBillPageFailed(String message);

}
