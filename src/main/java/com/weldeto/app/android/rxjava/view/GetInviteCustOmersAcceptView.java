/*
 * MVP view contract: GetDataBillPageSuccess takes an InvitedResponse here, and
 * GetDataBillPageFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.InvitedResponse;

public interface GetInviteCustOmersAcceptView extends BaseMvpView {

    void GetDataBillPageSuccess(InvitedResponse response);

    void GetDataBillPageFailed(String message);

}
