/*
 * MVP view contract pairing GetCoursePosterTwoCodeSuccess, which takes a GetPosterTwoCodeResponse,
 * with GetCoursePosterTwoCodeFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;

public interface GetCoursePosterTwoCodeView extends BaseMvpView {

    void GetCoursePosterTwoCodeSuccess(GetPosterTwoCodeResponse response);

    void GetCoursePosterTwoCodeFailed(String message);

}
