/*
 * MVP view contract with two overloads of DeleteSharonSuccess and one failure callback; an
 * implementing class must provide both overloads.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface DeleteSharonView extends BaseMvpView {

    void DeleteSharonSuccess(BaseResponse response, int position);

    /**
     * Java picks this overload over the two-argument one by arity when an index is also passed.
     */
    void DeleteSharonSuccess(BaseResponse response, int position,int index);

    void DeleteSharonFailed(String message);

}
