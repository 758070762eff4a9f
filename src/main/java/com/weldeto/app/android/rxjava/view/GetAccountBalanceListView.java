/*
 * MVP view contract: the success callback gets an AccountBalanceListResponse, a load-more flag and
 * a position, and the failure callback a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;

public interface GetAccountBalanceListView extends BaseMvpView {

    /**
     * isLoadMore is a boxed Boolean, so unboxing a null value throws NullPointerException.
     */
    void GetAccountBalanceListSuccess(AccountBalanceListResponse response, Boolean isLoadMore,int position);

    void GetAccountBalanceListFailed(String message);

}
