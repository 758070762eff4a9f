/*
 * View contract with two callbacks: one receives a MinePageResponse, the other a failure message
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MinePageResponse;

public interface MinePageView extends BaseMvpView {
    void MinePageSuccess(MinePageResponse mModel);

    void MinePageFailed(String msg);
}
