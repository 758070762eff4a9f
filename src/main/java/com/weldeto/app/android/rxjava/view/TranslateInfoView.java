/*
 * Callback pair for translate info: a TranslateInfoResponse on success, and a tip string on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;

public interface TranslateInfoView extends BaseMvpView{
    void TranslateInfoSuccess(TranslateInfoResponse response);

    void TranslateInfoFailed(String tip);
}
