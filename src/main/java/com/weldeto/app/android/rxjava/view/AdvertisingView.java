/*
 * Callbacks for loading advertising: success delivers an AdvertisingResponse, and failure delivers
 * an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;

public interface AdvertisingView extends BaseMvpView{

    void AdvertisingSuccess(AdvertisingResponse advertisingResponse);
    void AdvertisingFailed(String errorMessage);
}
