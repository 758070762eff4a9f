/*
 * Success hands over the GetSharonReleaseLabelsResponse and failure a string. These two are the
 * only methods added to BaseMvpView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;

public interface GetSharonReleaseLabelsView extends BaseMvpView{
    void GetSharonReleaseLabelsSuccess(GetSharonReleaseLabelsResponse response);
    void GetSharonReleaseLabelsFailed(String e);
}
