/*
 * Needs no input: each execute calls repository.unregister_verifyCode and hands the BaseResponse
 * to the observer on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/unregister/verifyCode (获取注销验证码) through the repository.
 */
public class UnregisterVerifyCodeUseCase extends UseCase {
    private final Repository repository;

    public UnregisterVerifyCodeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Built anew for every execute, so each call to execute sends a separate request rather
        // than replaying an earlier result.
        return repository.unregister_verifyCode();
    }
}
