/*
 * Adapts the argument-free repository.prompt_paid call to the UseCase base class, which keeps the
 * executors and requests the PromptPaidResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/prompt/paid (付费提示) through the repository.
 */
public class PromptPaidUseCase extends UseCase {
    private final Repository repository;

    public PromptPaidUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PromptPaidResponse> buildUseCaseObservable() {
        // Takes no input, so builds never differ; the repository's observable is returned
        // unchanged.
        return repository.prompt_paid();
    }
}
