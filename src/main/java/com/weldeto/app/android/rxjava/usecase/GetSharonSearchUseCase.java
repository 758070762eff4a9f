/*
 * Adapts the repository's get_sharon_search call to UseCase, forwarding a GetSharonSearchRequest
 * and yielding GetSharonSearchResponse. Callers set the request and then build. A new search on
 * the same instance needs a new request set before the next build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/searchForKeyword (搜索放课) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonSearchUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null; the last request set is the one the next build sends.
     */
    private GetSharonSearchRequest getSharonSearchRequest;

    public GetSharonSearchUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetSharonSearchRequest(GetSharonSearchRequest getSharonSearchRequest) {
        this.getSharonSearchRequest = getSharonSearchRequest;
    }

    @Override
    protected Observable<GetSharonSearchResponse> buildUseCaseObservable() {
        // No filtering or paging is done here; the request goes to the repository as stored.
        return repository.get_sharon_search(getSharonSearchRequest);
    }
}
