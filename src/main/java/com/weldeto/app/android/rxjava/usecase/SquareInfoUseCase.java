/*
 * Forwards a stored SquareInfoRequest to repository.square_info and returns the repository's
 * Observable of SquareInfoResponse unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 获取打卡活动详情
 */
public class SquareInfoUseCase extends UseCase {

    private final Repository repository;
    /**
     * Starts as null. Call setSquareInfoRequest before the observable is built, and call it again
     * to fetch details for a different request with the same instance.
     */
    private SquareInfoRequest squareInfoRequest;

    public SquareInfoUseCase(Repository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareInfoRequest(SquareInfoRequest squareInfoRequest) {
        this.squareInfoRequest = squareInfoRequest;
    }

    @Override
    protected Observable<SquareInfoResponse> buildUseCaseObservable() {
        return repository.square_info(squareInfoRequest);
    }
}
