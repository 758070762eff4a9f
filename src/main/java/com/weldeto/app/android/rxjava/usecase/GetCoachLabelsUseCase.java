/*
 * Wraps the repository's get_coach_labels call as a use case. The constructor hands the executors
 * to UseCase and keeps the repository, and building returns that observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/labels/coach (获取教练分类) through the repository.
 */
public class GetCoachLabelsUseCase extends UseCase {
    private final Repository repository;

    public GetCoachLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Unlike GetCoachAllLabelsUseCase, no level is held, so every build makes the same
     * argument-free call.
     */
    @Override
    protected Observable<GetCoachLabelsResponse> buildUseCaseObservable() {
        return repository.get_coach_labels();
    }
}
