/*
 * Result callbacks for the labels request: success hands over a SharonLabelsResponse, and failure
 * hands over only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;

public interface SharonLabelsView extends BaseMvpView {
    void SharonLabelsSuccess(SharonLabelsResponse response);

    void SharonLabelsFailed(String failed);
}
