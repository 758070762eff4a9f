/*
 * Withdraw history callbacks. Success carries the GetWithdrawHistoryResponse and an int position,
 * and failure carries only a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;

public interface GetWithdrawHistoryView extends BaseMvpView{
    void GetWithdrawHistorySuccess(GetWithdrawHistoryResponse response, int position);

    void GetWithdrawHistoryFailed(String e);
}
