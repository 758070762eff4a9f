/*
 * Adapts the repository's get_sharon_details call to UseCase, forwarding a GetSharonDetailsRequest
 * and yielding GetSharonDetailsResponse. The request is set first, and each build sends the one
 * stored at that moment. One instance can therefore serve several lookups in turn.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/{sharonId}/info (查询放课详情) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonDetailsUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; a build before then sends null to get_sharon_details.
     */
    private GetSharonDetailsRequest getSharonDetailsRequest;

    public GetSharonDetailsUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetSharonDetailsRequest(GetSharonDetailsRequest getSharonDetailsRequest) {
        this.getSharonDetailsRequest = getSharonDetailsRequest;
    }

    @Override
    protected Observable<GetSharonDetailsResponse> buildUseCaseObservable() {
        // Nothing is added to the repository's Observable here.
        return repository.get_sharon_details(getSharonDetailsRequest);
    }
}
