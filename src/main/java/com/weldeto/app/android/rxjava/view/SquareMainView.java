/*
 * Outcome of the main square request: a SquareMainResponse on success, and a message string on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;

public interface SquareMainView extends BaseMvpView {
    void SquareMainSuccess(SquareMainResponse response);

    void SquareMainFailed(String failed);
}
