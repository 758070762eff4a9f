/*
 * View contract whose success callback receives the ParsingUrlResponse together with the
 * ParsingUrlRequest that goes with it. Its failure callback receives only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;

public interface ParsingUrlView extends BaseMvpView {
    void ParsingUrlSuccess(ParsingUrlResponse mModel, ParsingUrlRequest mRequest);

    void ParsingUrlFailed(String msg);
}
