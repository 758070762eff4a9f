/*
 * Loads client data by passing the stored ClientRequest to Repository.get_client whenever UseCase
 * builds the stream; the thread executors go to UseCase and are not used here.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * The repository is fixed in the constructor.
 */
public class ClientCase extends UseCase {
    private final Repository repository;
    /**
     * Holds one request at a time and is not cleared after a run, so running again without setting
     * a new request sends the same one.
     */
    private ClientRequest clientRequest;

    public ClientCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setClientRequest(ClientRequest clientRequest) {
        this.clientRequest = clientRequest;
    }

    @Override
    protected Observable<ClientResponse> buildUseCaseObservable() {
        // Uses the request from setClientRequest, null if it was never called.
        return repository.get_client(clientRequest);
    }

}
