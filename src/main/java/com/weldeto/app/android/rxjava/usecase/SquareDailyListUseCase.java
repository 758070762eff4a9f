/*
 * Forwards a stored SquareDailyListRequest to repository.square_daily_list and returns its
 * Observable of SquareDailyListResponse. The request must be supplied through the setter before
 * the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareDailyListRequest;
import com.weldeto.app.android.rxjava.response.SquareDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 每日打卡列表
 */
public class SquareDailyListUseCase extends UseCase {

    private final Repository repository;
    /**
     * Holds one request at a time. A later setter call replaces it, so each build uses the most
     * recently set request, or null if none was set.
     */
    private SquareDailyListRequest squareDailyListRequest;

    public SquareDailyListUseCase(Repository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareDailyListRequest(SquareDailyListRequest squareDailyListRequest) {
        this.squareDailyListRequest = squareDailyListRequest;
    }

    @Override
    protected Observable<SquareDailyListResponse> buildUseCaseObservable() {
        return repository.square_daily_list(squareDailyListRequest);
    }
}
