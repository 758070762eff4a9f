/*
 * Forwards the ClientDeleteRequst set beforehand to Repository.get_client_delete at build time,
 * and returns its Observable of ClientDeleteResponse unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ClientDeleteCase extends UseCase {
    private final Repository repository;
    private ClientDeleteRequst clientDeleteRequst;

    public ClientDeleteCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setClientDeleteRequst(
            ClientDeleteRequst clientDeleteRequst) {
        this.clientDeleteRequst = clientDeleteRequst;
    }

    @Override
    protected Observable<ClientDeleteResponse> buildUseCaseObservable() {
        // If setClientDeleteRequst was never called, the repository receives null; the field
        // persists across runs, so reusing the instance repeats the last request.
        return repository.get_client_delete(clientDeleteRequst);
    }

}
