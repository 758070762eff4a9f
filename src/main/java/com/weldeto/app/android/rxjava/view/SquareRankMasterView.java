/*
 * Rank list result: success carries a SquareRankMasterResponse together with the int sort, and
 * failure carries only a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;

public interface SquareRankMasterView extends BaseMvpView {
    void SquareRankMasterSuccess(SquareRankMasterResponse response, int sort);

    void SquareRankMasterFailed(String failed);
}
