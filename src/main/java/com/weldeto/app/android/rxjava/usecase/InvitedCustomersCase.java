/*
 * Requests an Observable of InvitedCustomersResponse from repository.get_Invited_Customers. It
 * uses the same InvitedCustomersRequest type that the accept and refuse use cases send.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//邀约列表
public class InvitedCustomersCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setRequest is called. The field is not final, so a later setRequest replaces it
     * for the builds that follow.
     */
    private InvitedCustomersRequest request;

    public InvitedCustomersCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequest(InvitedCustomersRequest request) {
        this.request = request;
    }

    @Override
    protected Observable<InvitedCustomersResponse> buildUseCaseObservable() {
        return repository.get_Invited_Customers(request);
    }

}
