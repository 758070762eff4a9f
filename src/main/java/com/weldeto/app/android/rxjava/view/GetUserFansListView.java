/*
 * Success delivers the GetUserFansListResponse with an int position beside it, and failure
 * delivers a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;

public interface GetUserFansListView extends BaseMvpView {
    void GetUserFansListSuccess(GetUserFansListResponse response, int position);

    void GetUserFansListFailed(String e);
}
