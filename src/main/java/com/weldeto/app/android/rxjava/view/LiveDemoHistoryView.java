/*
 * Success delivers a LiveDemoHistoryResponse and failure a string, with no position or paging
 * argument.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;

public interface LiveDemoHistoryView extends BaseMvpView{
    void LiveDemoHistorySuccess(LiveDemoHistoryResponse response);

    void LiveDemoHistoryFailed(String e);
}
