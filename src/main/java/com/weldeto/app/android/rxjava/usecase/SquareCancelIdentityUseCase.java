/*
 * Forwards a stored SquareCancelIdentityRequest to repository.square_cancel_identity. The setter
 * fills the field, and buildUseCaseObservable returns the repository's Observable of BaseResponse
 * without changing it.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 取消当前用户身份
 */
public class SquareCancelIdentityUseCase extends UseCase {

    private final Repository repository;
    private SquareCancelIdentityRequest squareCancelIdentityRequest;

    /**
     * The executor and post-execution thread go straight to the UseCase superclass. This class
     * keeps only the repository, which is final and fixed for the life of the instance.
     */
    public SquareCancelIdentityUseCase(Repository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareCancelIdentityRequest(SquareCancelIdentityRequest squareCancelIdentityRequest) {
        this.squareCancelIdentityRequest = squareCancelIdentityRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.square_cancel_identity(squareCancelIdentityRequest);
    }
}
