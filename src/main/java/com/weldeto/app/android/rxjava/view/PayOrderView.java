/*
 * View contract with two callbacks: one receives a PayOrderResponse, the other a failure message
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;

public interface PayOrderView extends BaseMvpView {
    void PayOrderSuccess(PayOrderResponse mModel);

    void PayOrderFailed(String msg);
}
