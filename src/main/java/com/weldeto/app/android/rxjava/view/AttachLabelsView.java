/*
 * Callbacks for attaching labels: success carries the AttachLabelsResponse, and failure carries
 * only an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;

public interface AttachLabelsView extends BaseMvpView{

    void AttachLabelsSuccess(AttachLabelsResponse attachLabelsResponse);
    void AttachLabelsFailed(String errorMessage);
}
