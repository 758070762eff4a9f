/*
 * Adapts the repository's get_select_sharon call to UseCase, forwarding a GetSelectSharonRequest
 * and yielding GetSelectSharonResponse. Callers set the request and then build. A new request may
 * be set between builds to query again with the same instance.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSelectSharonRequest;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/sharons (查询公益放课) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSelectSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null; whatever reference was last set is what the next build sends.
     */
    private GetSelectSharonRequest getSelectSharonRequest;

    public GetSelectSharonUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the reference without copying or validating it.
     */
    public void setGetSelectSharonRequest(GetSelectSharonRequest getSelectSharonRequest) {
        this.getSelectSharonRequest = getSelectSharonRequest;
    }

    @Override
    protected Observable<GetSelectSharonResponse> buildUseCaseObservable() {
        return repository.get_select_sharon(getSelectSharonRequest);
    }
}
