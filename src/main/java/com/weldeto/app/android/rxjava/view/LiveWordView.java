/*
 * Success passes a LiveWordResponse and an int position, and failure passes only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;

public interface LiveWordView extends BaseMvpView{
    void LiveWordSuccess(LiveWordResponse response, int position);

    void LiveWordFailed(String e);
}
