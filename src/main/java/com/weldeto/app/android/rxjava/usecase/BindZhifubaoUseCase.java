/*
 * Sends the BindZhifubaoRequest stored on this instance to Repository.bind_zhifubao and returns
 * the resulting Observable of BaseResponse, so success or failure has to be read from that generic
 * reply.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class BindZhifubaoUseCase extends UseCase {
    private final Repository repository;
    /**
     * Shared by every execution of this instance; whichever request was set last is the one sent.
     */
    private BindZhifubaoRequest bindZhifubaoRequest;

    public BindZhifubaoUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setBindZhifubaoRequest(BindZhifubaoRequest bindZhifubaoRequest) {
        this.bindZhifubaoRequest = bindZhifubaoRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.bind_zhifubao(bindZhifubaoRequest);
    }

}
