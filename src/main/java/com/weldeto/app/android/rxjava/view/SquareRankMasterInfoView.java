/*
 * Callbacks for rank master info: a SquareRankMasterInfoResponse on success, and a failure message
 * string otherwise.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;

public interface SquareRankMasterInfoView extends BaseMvpView {
    void SquareRankMasterInfoSuccess(SquareRankMasterInfoResponse response);

    void SquareRankMasterInfoFailed(String failed);
}
