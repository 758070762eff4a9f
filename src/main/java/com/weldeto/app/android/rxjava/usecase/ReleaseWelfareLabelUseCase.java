/*
 * Adapts the argument-free repository.release_welfare_label call to the UseCase base class, which
 * receives the executors and requests the ReleaseWelfareLabelResponse stream from
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/labels (公益标签) through the repository.
 */
public class ReleaseWelfareLabelUseCase extends UseCase {
    private final Repository repository;

    public ReleaseWelfareLabelUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ReleaseWelfareLabelResponse> buildUseCaseObservable() {
        // With no input held, each build makes the same call, and the repository's observable is
        // returned without mapping.
        return repository.release_welfare_label();
    }
}
