/*
 * MVP view contract: GetAttentionListSuccess takes a GetUserAttentionResponse and an int position,
 * and GetAttentionListFailed takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;

public interface GetAttentionListView extends BaseMvpView {

    void GetAttentionListSuccess(GetUserAttentionResponse response,int position);

    void GetAttentionListFailed(String message);

}
