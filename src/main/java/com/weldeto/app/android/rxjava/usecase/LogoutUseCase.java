/*
 * Adapts the argument-free repository.logout call to the UseCase base class, which keeps the
 * executors and asks buildUseCaseObservable for the BaseResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST user/unregister (注销账号) through the repository.
 */
public class LogoutUseCase extends UseCase {
    private final Repository repository;

    public LogoutUseCase(Repository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // No input is held, so each build repeats the same call, and the observable is passed back
        // unchanged.
        return repository.logout();
    }
}
