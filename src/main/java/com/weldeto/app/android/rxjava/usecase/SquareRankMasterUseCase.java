/*
 * Wraps one repository call as a use case: the caller stores a SquareRankMasterRequest, then
 * UseCase.execute builds the observable from it and runs it on the executor thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/rank_master/page (查询排名) through the repository.
 * What is set is read when the observable is built.
 */
public class SquareRankMasterUseCase extends UseCase {
    private final Repository repository;
    /**
     * Kept until replaced, so every later execute passes the same object again; null if the setter
     * was never called.
     */
    private SquareRankMasterRequest squareRankMasterRequest;

    public SquareRankMasterUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareRankMasterRequest(SquareRankMasterRequest squareRankMasterRequest) {
        this.squareRankMasterRequest = squareRankMasterRequest;
    }

    @Override
    protected Observable<SquareRankMasterResponse> buildUseCaseObservable() {
        // Called afresh by each execute, so a request set between two runs goes into the second
        // run only.
        return repository.square_rank_master(squareRankMasterRequest);
    }
}
