/*
 * Success receives a GetPosterTwoCodeResponse, the type shared with the other two-code poster
 * views, and failure receives a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;

public interface GetSharonPosterTwoCodeView extends BaseMvpView{
    void GetSharonPosterTwoCodeSuccess(GetPosterTwoCodeResponse response);

    void GetSharonPosterTwoCodeFailed(String e);
}
