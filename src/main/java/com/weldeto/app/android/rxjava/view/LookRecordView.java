/*
 * Success gets a LookRecordResponse with an int position, and failure gets only a string message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;

public interface LookRecordView extends BaseMvpView{
    void LookRecordSuccess(LookRecordResponse response, int position);

    void LookRecordFailed(String e);
}
