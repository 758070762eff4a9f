/*
 * MVP view contract pairing GetInviteCustOmersSuccess, which takes an InvitedCustomersResponse,
 * with GetInviteCustOmersFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;

public interface GetInviteCustOmersView extends BaseMvpView {

    void GetInviteCustOmersSuccess(InvitedCustomersResponse response);

    void GetInviteCustOmersFailed(String message);

}
