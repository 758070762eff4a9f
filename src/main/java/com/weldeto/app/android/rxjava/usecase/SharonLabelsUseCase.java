/*
 * Adapts the argument-free repository.sharon_labels call to the UseCase base class, which holds
 * the executors and asks buildUseCaseObservable for the SharonLabelsResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/my_labels (获取我的放课标签) through the repository.
 */
public class SharonLabelsUseCase extends UseCase {
    private final Repository repository;

    public SharonLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SharonLabelsResponse> buildUseCaseObservable() {
        // Takes no input, so builds never differ, and the repository's observable is returned as
        // is.
        return repository.sharon_labels();
    }
}
