/*
 * MVP view contract pairing GetInviteCustomersRefuseSuccess, which takes an InvitedResponse, with
 * GetInviteCustomersRefuseFiled, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.InvitedResponse;

public interface GetInviteCustomersRefuseView extends BaseMvpView {

    void GetInviteCustomersRefuseSuccess(InvitedResponse response);

    void GetInviteCustomersRefuseFiled(String message);

}
