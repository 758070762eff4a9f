/*
 * Pairs Repository.release_ground with a ReleaseGroundRequest kept on the instance, producing an
 * Observable<BaseResponse>. Set the request before the UseCase superclass builds the observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseGroundUseCase extends UseCase {
    private final Repository repository;
    /**
     * Mutable and null at first, and the latest value given to the setter wins.
     */
    private ReleaseGroundRequest releaseGroundRequest;

    public ReleaseGroundUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseGroundRequest(ReleaseGroundRequest releaseGroundRequest) {
        this.releaseGroundRequest = releaseGroundRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Whatever request is stored when this runs is handed to the repository unmodified.
        return repository.release_ground(releaseGroundRequest);
    }
}
