/*
 * Sends a stored LogoutRequest through repository.unregister_verify when execute runs; the
 * BaseResponse arrives on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST user/unregister/verify (注销校验) through the repository.
 * What is set is read when the observable is built.
 */
public class UnregisterVerifyUseCase extends UseCase {
    private final Repository repository;
    /**
     * Set before execute and kept for later runs until replaced.
     */
    private LogoutRequest logoutRequest;

    public UnregisterVerifyUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setLogoutRequest(LogoutRequest logoutRequest) {
        this.logoutRequest = logoutRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at build time; null if setLogoutRequest was never called.
        return repository.unregister_verify(logoutRequest);
    }
}
