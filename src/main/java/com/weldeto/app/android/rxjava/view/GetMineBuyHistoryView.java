/*
 * Result callbacks for a request. Success carries only a BaseResponse, and failure carries a plain
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GetMineBuyHistoryView extends BaseMvpView{
    void GetMineBuyHistorySuccess(BaseResponse response);

    void GetMineBuyHistoryFailed(String e);
}
