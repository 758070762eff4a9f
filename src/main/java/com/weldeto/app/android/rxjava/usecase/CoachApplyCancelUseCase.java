/*
 * Wraps the repository's coach_apply_cancel call as a use case that yields a BaseResponse. The
 * executors go to UseCase, and building returns that observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST coach/apply_cancel (取消教练申请) through the repository.
 */
public class CoachApplyCancelUseCase extends UseCase {
    private final Repository repository;

    public CoachApplyCancelUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The repository method takes no arguments, so nothing on this class shapes the request; each
     * build calls it again.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.coach_apply_cancel();
    }
}
