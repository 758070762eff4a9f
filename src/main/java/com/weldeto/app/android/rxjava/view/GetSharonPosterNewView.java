/*
 * Poster callbacks that use GetPosterCustomizationResponse on success. The failure string
 * parameter is named flag rather than e.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;

public interface GetSharonPosterNewView extends BaseMvpView{
    void GetSharonPosterNewSuccess(GetPosterCustomizationResponse response);

    void GetSharonPosterNewFailed(String flag);
}
