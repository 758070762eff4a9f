/*
 * MVP view contract: both callbacks carry the labels string, with the success one adding a
 * GetCoachHotListResponse and a position.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;

public interface GetCoachHotListView extends BaseMvpView {

    void GetCoachHotListSuccess(GetCoachHotListResponse response, String labels, int position);

    /**
     * The failure callback also returns labels, so the implementer knows which labels value the
     * failed call used.
     */
    void GetCoachHotListFailed(String message,String labels);

}
