/*
 * MVP view contract: GetCoachTabelsHotListSuccess takes a GetCoachTabelsHotListResponse and an int
 * position, and GetCoachTabelsHotListFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;

public interface GetCoachTabelsHotListView extends BaseMvpView {

    void GetCoachTabelsHotListSuccess(GetCoachTabelsHotListResponse response, int position);

    void GetCoachTabelsHotListFailed(String message);

}
