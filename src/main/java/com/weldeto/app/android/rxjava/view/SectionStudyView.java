/*
 * View contract whose success callback takes a SectionStudyResponse plus a boolean isLoad, and
 * whose failure callback takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;

public interface SectionStudyView extends BaseMvpView {
    void SectionStudySuccess(SectionStudyResponse mModel, boolean isLoad);

    void SectionStudyFailed(String msg);
}
