/*
 * MVP view contract: GetChatSharonDetailsSuccess takes a GetChatSharonDetailsResponse and an int
 * position, and GetChatSharonDetailsFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;

public interface GetChatSharonDetailsView extends BaseMvpView {

    void GetChatSharonDetailsSuccess(GetChatSharonDetailsResponse response, int position);

    void GetChatSharonDetailsFailed(String message);

}
