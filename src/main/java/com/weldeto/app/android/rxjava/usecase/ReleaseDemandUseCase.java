/*
 * Submits a ReleaseDemandRequest through Repository.release_demand and returns the BaseResponse
 * stream. The executors go unchanged to the UseCase superclass, so this class only holds the
 * repository and the pending request.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseDemandUseCase extends UseCase {
    private final Repository repository;
    /**
     * Stays null until setReleaseDemandRequest is called, and the latest value wins.
     */
    private ReleaseDemandRequest releaseDemandRequest;

    public ReleaseDemandUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseDemandRequest(ReleaseDemandRequest releaseDemandRequest) {
        this.releaseDemandRequest = releaseDemandRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the request at build time, not at construction, and passes it to the repository
        // unmodified.
        return repository.release_demand(releaseDemandRequest);
    }
}
