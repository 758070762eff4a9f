/*
 * Adapts the argument-free repository.withdraw_info call to the UseCase base class, which keeps
 * the executors and pulls the WithdrawInfoResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET wallet/withdraw/quota (查询提现额度) through the repository.
 */
public class GetWithdrawInfoUseCase extends UseCase {
    private final Repository repository;

    public GetWithdrawInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<WithdrawInfoResponse> buildUseCaseObservable() {
        // Takes no input, so each build repeats the same call and returns the repository's
        // observable as is.
        return repository.withdraw_info();
    }
}
