/*
 * Success passes a SquareInfoModifyResponse and a boxed Boolean jump, which can be null, so
 * unboxing it directly would throw.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;

public interface SquareInfoModifyView extends BaseMvpView {
    void SquareInfoModifySuccess(SquareInfoModifyResponse response, Boolean jump);

    void SquareInfoModifyFailed(String failed);
}
