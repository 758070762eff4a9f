/*
 * Forwards a stored SquareDailyPlannedRequest to the repository's square_daily method and returns
 * the resulting Observable of SquareDailyPlannedResponse. The setter must run before the
 * observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareDailyPlannedRequest;
import com.weldeto.app.android.rxjava.response.SquareDailyPlannedResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 广场模块中每日安排列表
 */
public class SquareDailyPlannedUseCase extends UseCase {

    private final Repository repository;
    private SquareDailyPlannedRequest squareDailyPlannedRequest;

    public SquareDailyPlannedUseCase(Repository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareDailyPlannedRequest(SquareDailyPlannedRequest squareDailyPlannedRequest) {
        this.squareDailyPlannedRequest = squareDailyPlannedRequest;
    }

    @Override
    protected Observable<SquareDailyPlannedResponse> buildUseCaseObservable() {
        // The stored request is passed by reference, so any field changed on it after the setter
        // call is still seen here.
        return repository.square_daily(squareDailyPlannedRequest);
    }
}
