/*
 * MVP view contract pairing GetBannerListSuccess, which takes a GetBannerListResponse, with
 * GetBannerListFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;

public interface GetBannerListView extends BaseMvpView {

    void GetBannerListSuccess(GetBannerListResponse response);

    void GetBannerListFailed(String message);

}
