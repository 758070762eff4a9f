/*
 * Success delivers a GetSharonListResponse with no position or paging arguments, and failure
 * delivers a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;

public interface GetSharonListView extends BaseMvpView {
    void GetSharonListSuccess(GetSharonListResponse response);

    void GetSharonListFailed(String e);
}
