/*
 * Adapts the argument-free repository.square_label_list call to the UseCase base class, which
 * keeps the executors and requests the SquareLabelListResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/label/list (广场标签列表) through the repository.
 */
public class SquareLabelListUseCase extends UseCase {
    private final Repository repository;

    public SquareLabelListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SquareLabelListResponse> buildUseCaseObservable() {
        // No input is held, so every build repeats the same call, and the repository's observable
        // comes back unchanged.
        return repository.square_label_list();
    }
}
