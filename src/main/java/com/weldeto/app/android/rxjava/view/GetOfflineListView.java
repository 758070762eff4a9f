/*
 * Offline course list callbacks. Success receives an int type next to the response, and failure's
 * string parameter is named flag.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;

public interface GetOfflineListView extends BaseMvpView {
    void GetOfflineListSuccess(OfflineCourseListResponse response,int type);
    void GetOfflineListFailed(String flag);
}
