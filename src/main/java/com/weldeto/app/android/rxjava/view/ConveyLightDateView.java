/*
 * Callbacks for ConveyLight date data: success delivers the ConveyLightDateResponse, and failure
 * delivers an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;

public interface ConveyLightDateView extends BaseMvpView {

    void ConveyLightDateSuccess(ConveyLightDateResponse response);
    void ConveyLightDateFailed(String errorMessage);
}
