/*
 * MVP view contract: GetCoachAllLabelsSuccess takes a GetCoachAllLabelsResponse and a labels
 * string, and GetCoachAllLabelsFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;

public interface GetCoachAllLabelsView extends BaseMvpView {

    void GetCoachAllLabelsSuccess(GetCoachAllLabelsResponse response, String labels);

    void GetCoachAllLabelsFailed(String message);

}
