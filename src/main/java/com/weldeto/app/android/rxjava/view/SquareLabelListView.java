/*
 * Label-list result callbacks: a SquareLabelListResponse when the request succeeds, and a failure
 * message string otherwise.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;

public interface SquareLabelListView extends BaseMvpView {
    void SquareLabelListSuccess(SquareLabelListResponse response);

    void SquareLabelListFailed(String failed);
}
