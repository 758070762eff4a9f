/*
 * Success passes the GroundListResponse with an int position, and failure passes a string message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundListResponse;

public interface GroundListView extends BaseMvpView {
    void GroundListSuccess(GroundListResponse response,int position);

    void GroundListFailed(String e);
}
