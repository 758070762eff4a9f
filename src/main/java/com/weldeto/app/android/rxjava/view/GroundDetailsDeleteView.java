/*
 * Delete callbacks with two success overloads, one with an int position and one without, plus a
 * single shared failure method.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GroundDetailsDeleteView extends BaseMvpView {
    void GroundDetailsDeleteSuccess(BaseResponse response);

    void GroundDetailsDeleteFailed(String e);

    void GroundDetailsDeleteSuccess(BaseResponse response, int position);
}
