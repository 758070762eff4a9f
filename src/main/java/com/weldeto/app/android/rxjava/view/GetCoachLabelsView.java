/*
 * MVP view contract pairing GetCoachLabelsSuccess, which takes a GetCoachLabelsResponse, with
 * GetCoachLabelsFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;

public interface GetCoachLabelsView extends BaseMvpView {

    void GetCoachLabelsSuccess(GetCoachLabelsResponse response);

    void GetCoachLabelsFailed(String message);

}
