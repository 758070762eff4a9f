/*
 * View contract with callbacks for a PosterRespone on success or a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PosterRespone;

public interface PosterView extends BaseMvpView {
    void PosterSuccess(PosterRespone mModel);

    void PosterFailed(String msg);
}
