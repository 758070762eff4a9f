/*
 * MVP view contract pairing GetLabelsSuccess, which takes a GetLabelsResponse, with
 * GetLabelsFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;

public interface GetLabelsView extends BaseMvpView {

    void GetLabelsSuccess(GetLabelsResponse response);

    void GetLabelsFailed(String message);

}
