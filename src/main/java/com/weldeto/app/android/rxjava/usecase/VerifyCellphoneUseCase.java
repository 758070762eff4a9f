/*
 * Sends a stored VerifyCellphoneRequest through repository.verify_cellphone when execute runs,
 * with the BaseResponse observed on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.VerifyCellphoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST user/verify/cellphone (校验手机号) through the repository.
 * What is set is read when the observable is built.
 */
public class VerifyCellphoneUseCase extends UseCase {
    private final Repository repository;
    /**
     * Must be set before execute; it is not reset after a run, so calling execute again repeats
     * the same request.
     */
    private VerifyCellphoneRequest verifyCellphoneRequest;

    public VerifyCellphoneUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setVerifyCellphoneRequest(VerifyCellphoneRequest verifyCellphoneRequest) {
        this.verifyCellphoneRequest = verifyCellphoneRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Read at build time, once per execute; a null field goes through unchanged.
        return repository.verify_cellphone(verifyCellphoneRequest);
    }
}
