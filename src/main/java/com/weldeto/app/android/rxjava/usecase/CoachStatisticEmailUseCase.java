/*
 * Wraps the repository's coach_statistic_email call as a use case that yields a BaseResponse. The
 * executors go to UseCase, and building passes the observable through.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET coach/statistic/email (教练统计邮件) through the repository.
 */
public class CoachStatisticEmailUseCase extends UseCase {
    private final Repository repository;

    public CoachStatisticEmailUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Holds no arguments, so each build makes an identical repository call with no added
     * operators.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.coach_statistic_email();
    }
}
