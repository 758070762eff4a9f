/*
 * MVP view contract with the same GetBannerListSuccess and GetBannerListFailed signatures as
 * GetBannerListView, taking a GetBannerListResponse or a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;

public interface GetLookCoachBannerListView extends BaseMvpView {

    void GetBannerListSuccess(GetBannerListResponse response);

    void GetBannerListFailed(String message);

}
