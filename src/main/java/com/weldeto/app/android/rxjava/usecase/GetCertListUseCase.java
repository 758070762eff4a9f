/*
 * Wraps the repository's get_cert_list call. setGetCertListRequest keeps a GetCertListRequest, and
 * buildUseCaseObservable forwards it and returns the GetCertListResponse observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCertListRequest;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCertListUseCase extends UseCase {
    private final Repository repository;
    private GetCertListRequest getCertListRequest;

    public GetCertListUseCase(Repository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGetCertListRequest(GetCertListRequest getCertListRequest) {
        this.getCertListRequest = getCertListRequest;
    }



    @Override
    protected Observable<GetCertListResponse> buildUseCaseObservable() {
        // The field is read here rather than at set time, so setting a new request before building
        // changes what is sent; with no request set, null is passed.
        return this.repository.get_cert_list(getCertListRequest);
    }

}
