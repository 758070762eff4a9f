/*
 * Translate order callbacks: a BaseResponse when the order succeeds, and an error message string
 * otherwise.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface TranslateOrderView extends BaseMvpView{
    void TranslateOrderSuccess(BaseResponse response);

    void TranslateOrderFailed(String errorMsg);
}
