/*
 * Adapts the argument-free repository.square_pay_info call to the UseCase base class, which keeps
 * the executors and pulls the SquarePayInfoResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/pay_info (支付信息查询) through the repository.
 */
public class SquarePayInfoUseCase extends UseCase {
    private final Repository repository;

    public SquarePayInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SquarePayInfoResponse> buildUseCaseObservable() {
        // No input is stored, so each build makes the same call, and the repository's observable
        // is returned as is.
        return repository.square_pay_info();
    }
}
