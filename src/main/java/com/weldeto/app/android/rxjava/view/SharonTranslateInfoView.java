/*
 * Success passes a SharonTranslateInfoResponse plus a separate from string given alongside it;
 * failure passes only a tip message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;

public interface SharonTranslateInfoView extends BaseMvpView{
    void SharonTranslateInfoSuccess(SharonTranslateInfoResponse response, String from);

    void SharonTranslateInfoFailed(String tip);
}
