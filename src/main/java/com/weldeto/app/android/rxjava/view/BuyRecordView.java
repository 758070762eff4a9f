/*
 * Callbacks for purchase records: success receives the BuyRecordResponse with the current page and
 * total page count, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;

public interface BuyRecordView extends BaseMvpView {

    void BuyRecordSuccess(BuyRecordResponse buyRecordResponse,int page,int totalPage);
    void BuyRecordFailed(String errorMessage);
}
