/*
 * Takes no input: every execute calls repository.withdraw_code afresh, and the observer receives
 * the BaseResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET wallet/withdraw/code (提现验证码) through the repository.
 */
public class WithdrawCodeUseCase extends UseCase {
    private final Repository repository;

    public WithdrawCodeUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Rebuilt for each execute, so calling execute twice makes two repository calls.
        return repository.withdraw_code();
    }
}
