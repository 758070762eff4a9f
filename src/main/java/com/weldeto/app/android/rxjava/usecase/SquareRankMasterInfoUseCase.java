/*
 * Adapts repository.squareRankMasterInfo to the UseCase base class. The caller stores a
 * SquareRankMasterInfoRequest, and the base class later calls buildUseCaseObservable, which gives
 * that request to the repository and returns the SquareRankMasterInfoResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/rank_master/info (查询排名信息) through the repository.
 * What is set is read when the observable is built.
 */
public class SquareRankMasterInfoUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; only the reference is kept, so changes to the object before
     * building are seen by the repository.
     */
    private SquareRankMasterInfoRequest squareRankMasterInfoRequest;

    /**
     * The two executors go only to super; this class never reads them itself.
     */
    public SquareRankMasterInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call before the observable is built; if it is never called, the build passes null.
     */
    public void setSquareRankMasterInfoRequest(SquareRankMasterInfoRequest squareRankMasterInfoRequest) {
        this.squareRankMasterInfoRequest = squareRankMasterInfoRequest;
    }

    @Override
    protected Observable<SquareRankMasterInfoResponse> buildUseCaseObservable() {
        // Returns the repository's observable as is, with no mapping or added error handling.
        return repository.squareRankMasterInfo(squareRankMasterInfoRequest);
    }
}
