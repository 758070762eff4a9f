/*
 * Adapts the argument-free repository.origin_labels_tree call to the UseCase base class, which is
 * handed the executors and pulls the OriginLabelsTreeResponse stream through
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET origin/labels_tree (标签树查询) through the repository.
 */
public class OriginLabelsTreeUseCase extends UseCase {
    private final Repository repository;

    public OriginLabelsTreeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<OriginLabelsTreeResponse> buildUseCaseObservable() {
        // Nothing is configured before the build, so each call is identical, and the observable
        // comes back without mapping.
        return repository.origin_labels_tree();
    }
}
