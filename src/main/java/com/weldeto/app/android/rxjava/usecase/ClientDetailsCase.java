/*
 * Forwards the ClientDetailsRefuseRequest kept in refuseRequest to Repository.get_client_details
 * when the stream is built, and returns the Observable of ClientDetailsResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ClientDetailsRefuseRequest;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ClientDetailsCase extends UseCase {
    private final Repository repository;
    private ClientDetailsRefuseRequest refuseRequest;

    public ClientDetailsCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Set this before execution: the field is read only when buildUseCaseObservable runs, and a
     * field that was never set passes null on.
     */
    public void setRefuseRequest(ClientDetailsRefuseRequest refuseRequest) {
        this.refuseRequest = refuseRequest;
    }

    @Override
    protected Observable<ClientDetailsResponse> buildUseCaseObservable() {
        return repository.get_client_details(refuseRequest);
    }

}
