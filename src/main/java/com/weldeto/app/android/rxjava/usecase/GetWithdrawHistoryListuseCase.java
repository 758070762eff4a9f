/*
 * Adapts repository.get_withdraw_history to the UseCase base class. The caller first stores a
 * GetWithdrawHistoryListRequest, and the base class later calls buildUseCaseObservable to get the
 * GetWithdrawHistoryResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetWithdrawHistoryListRequest;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET wallet/withdraw/list (提现记录) through the repository.
 * What is set is read when the observable is built.
 */
public class GetWithdrawHistoryListuseCase extends UseCase {
    private final Repository repository;
    /**
     * Held by reference, not copied, so changes made to the object after it is set still reach the
     * next build.
     */
    private GetWithdrawHistoryListRequest getWithdrawHistoryListRequest;

    public GetWithdrawHistoryListuseCase(Repository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must run before the observable is built; if it never runs, null goes to the repository.
     */
    public void setGetWithdrawHistoryListRequest(GetWithdrawHistoryListRequest getWithdrawHistoryListRequest) {
        this.getWithdrawHistoryListRequest = getWithdrawHistoryListRequest;
    }

    @Override
    protected Observable<GetWithdrawHistoryResponse> buildUseCaseObservable() {
        return repository.get_withdraw_history(getWithdrawHistoryListRequest);
    }
}
