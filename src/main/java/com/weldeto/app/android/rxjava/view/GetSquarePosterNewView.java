/*
 * Same shape as GetSharonPosterNewView: a GetPosterCustomizationResponse on success and a string
 * named flag on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;

public interface GetSquarePosterNewView extends BaseMvpView{
    void GetSquarePosterNewSuccess(GetPosterCustomizationResponse response);

    void GetSquarePosterNewFailed(String flag);
}
