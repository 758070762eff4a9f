/*
 * Sends the stored CheckSecretKeyRequest to Repository.check_sharon_SecretKey and returns its
 * Observable of BaseResponse, so the outcome comes back in that generic reply.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CheckSecretKeyUseCase extends UseCase {
    private final Repository repository;
    private CheckSecretKeyRequest checkSecretKeyRequest;

    public CheckSecretKeyUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before execution: the request is read only when buildUseCaseObservable runs, and a
     * later call does not change a stream that was already built.
     */
    public void setCheckSecretKeyRequest(
            CheckSecretKeyRequest checkSecretKeyRequest) {
        this.checkSecretKeyRequest = checkSecretKeyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.check_sharon_SecretKey(checkSecretKeyRequest);
    }

}
