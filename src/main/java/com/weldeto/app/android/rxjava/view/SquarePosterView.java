/*
 * Poster request outcome: a SquarePosterResponse arrives on success, and a plain message string
 * arrives on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;

public interface SquarePosterView extends BaseMvpView {
    void SquarePosterSuccess(SquarePosterResponse response);

    void SquarePosterFailed(String failed);
}
