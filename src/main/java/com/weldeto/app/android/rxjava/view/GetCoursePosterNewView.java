/*
 * MVP view contract: GetCoursePosterNewSuccess takes a GetPosterCustomizationResponse, and
 * GetCoursePosterNewFailed takes a message string, both extending BaseMvpView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;

public interface GetCoursePosterNewView extends BaseMvpView {

    void GetCoursePosterNewSuccess(GetPosterCustomizationResponse response);

    void GetCoursePosterNewFailed(String message);

}
