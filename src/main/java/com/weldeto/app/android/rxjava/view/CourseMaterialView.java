/*
 * MVP view contract: the success callback takes a BaseResponse and a loadMore flag, and the
 * failure callback a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CourseMaterialView extends BaseMvpView {

    void CourseMaterialSuccess(BaseResponse response,boolean loadMore);

    void CourseMaterialFailed(String message);

}
