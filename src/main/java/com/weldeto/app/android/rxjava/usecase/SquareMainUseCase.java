/*
 * Adapts the argument-free repository.square_main call to the UseCase base class, which holds the
 * executors and gets the SquareMainResponse stream through buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/main (获取广场) through the repository.
 */
public class SquareMainUseCase extends UseCase {
    private final Repository repository;

    public SquareMainUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SquareMainResponse> buildUseCaseObservable() {
        // Nothing is configured beforehand, so builds are identical, and the observable is
        // returned without mapping.
        return repository.square_main();
    }
}
