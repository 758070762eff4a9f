/*
 * Callbacks for personal basic info: the parsed GetPersonalBasicInfoResponse on success, a string
 * on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;

public interface GetPersonalBasicInfoView extends BaseMvpView{
    void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse response);

    void GetPersonalBasicInfoFailed(String e);
}
