/*
 * Turns an InvitedCustomersRequest into an Observable of InvitedResponse through
 * repository.get_invited_refuse. The accept use case takes the same request and response types and
 * differs only in calling get_invited_accept.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//邀约状态变为拒绝
public class InviteCustomersRefuseCase extends UseCase {
    private final Repository repository;
    /**
     * Set through setRequest after construction. buildUseCaseObservable passes it on as is, or
     * passes null if setRequest was never called.
     */
    private InvitedCustomersRequest request;

    public InviteCustomersRefuseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequest(InvitedCustomersRequest request) {
        this.request = request;
    }

    @Override
    protected Observable<InvitedResponse> buildUseCaseObservable() {
        return repository.get_invited_refuse(request);
    }

}
