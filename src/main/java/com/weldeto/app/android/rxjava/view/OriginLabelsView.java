/*
 * View contract with two independent success and failure pairs. The flat OriginLabelsResponse
 * arrives with an int level, while the OriginLabelsTreeResponse arrives with no extra argument.
 * Each pair has its own failure method.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;

public interface OriginLabelsView extends BaseMvpView {
    void OriginLabelsSuccess(OriginLabelsResponse mModel, int level);

    void OriginLabelsFailed(String msg);

    void OriginLabelsTreeSuccess(OriginLabelsTreeResponse mModel);

    void OriginLabelsTreeFailed(String msg);
}
