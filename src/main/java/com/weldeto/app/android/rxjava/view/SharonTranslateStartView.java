/*
 * Callbacks for the translate-start request: a BaseResponse on success, and an error message
 * string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SharonTranslateStartView extends BaseMvpView{
    void SharonTranslateStartSuccess(BaseResponse response);

    void SharonTranslateStartFailed(String errorMsg);
}
