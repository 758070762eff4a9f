/*
 * Callbacks for the audio email request: success gets a BaseResponse, and failure gets an error
 * message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface AudioEmailView extends BaseMvpView{

    void AudioEmailSuccess(BaseResponse response);
    void AudioEmailFailed(String errorMessage);
}
