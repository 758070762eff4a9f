/*
 * Sends a GroundLikeRequest through repository.ground_like and returns its Observable of
 * BaseResponse. The request is held in a mutable field filled by setGroundLikeRequest.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//赞踩话题
public class GroundLikeUseCase extends UseCase {
    private final Repository repository;

    /**
     * Null until the setter runs. A later setter call replaces it, so the next build sends the
     * newer request.
     */
    private GroundLikeRequest groundLikeRequest;

    public GroundLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundLikeRequest(GroundLikeRequest groundLikeRequest) {
        this.groundLikeRequest = groundLikeRequest;
    }

    /**
     * Each call asks the repository again with the current field value instead of returning a
     * cached Observable.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.ground_like(groundLikeRequest);
    }

}
