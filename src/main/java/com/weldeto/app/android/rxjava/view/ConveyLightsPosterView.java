/*
 * Callbacks for the ConveyLights poster: success receives the ConveyLightsPosterResponse, and
 * failure receives an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;

public interface ConveyLightsPosterView extends BaseMvpView {

    void ConveyLightsPosterSuccess(ConveyLightsPosterResponse response);
    void ConveyLightsPosterFailed(String errorMessage);
}
