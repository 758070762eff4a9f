/*
 * Status callback pair: the GetSharonStatusResponse on success, and only a string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;

public interface GetSharonStatusView extends BaseMvpView{
    void GetSharonStatusSuccess(GetSharonStatusResponse response);

    void GetSharonStatusFailed(String e);
}
