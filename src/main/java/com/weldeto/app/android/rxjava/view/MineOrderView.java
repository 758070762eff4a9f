/*
 * View contract whose success callback takes a MineOrderResponse plus an int position, and whose
 * failure callback takes a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;

public interface MineOrderView extends BaseMvpView {
    void MineOrderSuccess(MineOrderResponse mModel, int position);

    void MineOrderFailed(String msg);
}
