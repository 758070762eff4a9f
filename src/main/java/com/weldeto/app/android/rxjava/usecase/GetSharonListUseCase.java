/*
 * Adapts the repository's get_sharon_list call to UseCase, forwarding a GetSharonListRequest and
 * yielding GetSharonListResponse. Callers set the request before building. Setting a new one
 * between builds reuses the instance for another query.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonListRequest;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/list (获取在线课程点播列表) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds the last request set and starts null; only buildUseCaseObservable reads it.
     */
    private GetSharonListRequest getSharonListRequest;

    public GetSharonListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetSharonListRequest(GetSharonListRequest getSharonListRequest) {
        this.getSharonListRequest = getSharonListRequest;
    }

    @Override
    protected Observable<GetSharonListResponse> buildUseCaseObservable() {
        // The stored reference goes to the repository unchanged; no defaults are filled in here.
        return repository.get_sharon_list(getSharonListRequest);
    }
}
