/*
 * Modify-request callbacks: a plain BaseResponse on success, and a message string describing the
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SquareModifyView extends BaseMvpView {
    void SquareModifySuccess(BaseResponse response);

    void SquareModifyFailed(String failed);
}
