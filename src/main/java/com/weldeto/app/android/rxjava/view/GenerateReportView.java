/*
 * MVP view contract: GenerateReportSuccess takes a BaseResponse and an int index, and
 * GenerateReportFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GenerateReportView extends BaseMvpView {

    void GenerateReportSuccess(BaseResponse response,int index);

    void GenerateReportFailed(String message);

}
