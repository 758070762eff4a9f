/*
 * Fetches the account balance list. A caller stores the request through the setter, and when
 * UseCase asks for the stream, that request is handed to Repository.get_account_balance_list and
 * the resulting Observable is returned as is.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.AccountBalanceListRequest;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class AccountBalanceListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null and holds one request at a time; each setter call replaces the previous one.
     */
    private AccountBalanceListRequest accountBalanceListRequest;

    public AccountBalanceListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setAccountBalanceListRequest(
            AccountBalanceListRequest accountBalanceListRequest) {
        this.accountBalanceListRequest = accountBalanceListRequest;
    }

    /**
     * The field is read only when this runs, so the setter must come first; setting a new request
     * later does not reach an Observable that was already built.
     */
    @Override
    protected Observable<AccountBalanceListResponse> buildUseCaseObservable() {
        return repository.get_account_balance_list(accountBalanceListRequest);
    }

}
