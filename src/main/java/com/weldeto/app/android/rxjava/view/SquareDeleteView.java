/*
 * Success carries a BaseResponse with an int position passed back alongside it; failure carries
 * only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SquareDeleteView extends BaseMvpView {
    void SquareDeleteSuccess(BaseResponse response, int position);

    void SquareDeleteFailed(String failed);
}
