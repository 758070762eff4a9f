/*
 * Success returns a GetPosterTwoCodeResponse, the type GetPosterTwoCodeView also uses, and failure
 * passes a string named flag.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;

public interface GetPosterGroundView extends BaseMvpView{
    void GetPosterGroundSuccess(GetPosterTwoCodeResponse response);

    void GetPosterGroundFailed(String flag);
}
