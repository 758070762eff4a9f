/*
 * Wraps one repository call as a use case. The executors go to UseCase, the repository is kept in
 * a final field, and building returns the repository's observable as it is.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/attach_labels (公用标签) through the repository.
 */
public class AttachLabelsUseCase extends UseCase {
    private final Repository repository;

    public AttachLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Takes no input, so every build issues the same repository call and passes its result
     * straight through.
     */
    @Override
    protected Observable<AttachLabelsResponse> buildUseCaseObservable() {
        return repository.attach_labels();
    }
}
