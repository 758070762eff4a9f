/*
 * Callbacks for adding a notice: success receives a BaseResponse and an accompanying string, and
 * failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface AddNoticeView extends BaseMvpView{

    void AddNoticeSuccess(BaseResponse response,String string);
    void AddNoticeFailed(String errorMessage);
}
