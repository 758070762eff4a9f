/*
 * Passes an InvitedCustomersRequest to repository.get_invited_accept and returns its Observable of
 * InvitedResponse. The request is supplied by setRequest, and the executors go to the UseCase base
 * class.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//邀约状态变为接受
public class InvitedCustomersAcceptCase extends UseCase {
    private final Repository repository;
    private InvitedCustomersRequest request;

    public InvitedCustomersAcceptCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequest(InvitedCustomersRequest request) {
        this.request = request;
    }

    /**
     * Reads the request at call time, so one instance can be reused by calling setRequest again
     * before the next build.
     */
    @Override
    protected Observable<InvitedResponse> buildUseCaseObservable() {
        return repository.get_invited_accept(request);
    }
}
