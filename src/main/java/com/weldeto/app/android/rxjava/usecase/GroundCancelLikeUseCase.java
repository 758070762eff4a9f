/*
 * Adapts repository.ground_cancel_like to the UseCase base class. The GroundLikeRequest stored
 * through the setter is what the repository receives when the base class builds the BaseResponse
 * stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST square_dynamic/dislike (动态取消点赞) through the repository.
 * What is set is read when the observable is built.
 */
public class GroundCancelLikeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setGroundLikeRequest runs; if it is set more than once, the last value wins.
     */
    private GroundLikeRequest groundLikeRequest;

    public GroundCancelLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundLikeRequest(GroundLikeRequest groundLikeRequest) {
        this.groundLikeRequest = groundLikeRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at build time, so the request must be set first; a null reference is
        // passed on without a check.
        return repository.ground_cancel_like(groundLikeRequest);
    }
}
