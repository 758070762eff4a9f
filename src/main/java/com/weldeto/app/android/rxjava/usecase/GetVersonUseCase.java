/*
 * Adapts the argument-free repository.get_verson call to the UseCase base class, which is given
 * both executors and calls buildUseCaseObservable for the GetVersonResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/version/android (查询安卓版本) through the repository.
 */
public class GetVersonUseCase extends UseCase {
    private final Repository repository;

    public GetVersonUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetVersonResponse> buildUseCaseObservable() {
        // No input is stored, so every build makes the same call and returns the repository's
        // observable unchanged.
        return repository.get_verson();
    }
}
