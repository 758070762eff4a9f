/*
 * Sends a stored WechatLoginRequest through repository.wechat_login when execute runs; the
 * LoginResponse reaches the observer on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.WechatLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST third-party/we-chat/login (微信登录) through the repository.
 * What is set is read when the observable is built.
 */
public class WechatLoginUseCase extends UseCase {
    private final Repository repository;
    /**
     * Not cleared after a run, so a second execute resends the same request unless a new one is
     * set.
     */
    private WechatLoginRequest wechatLoginRequest;

    public WechatLoginUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setWechatLoginRequest(WechatLoginRequest wechatLoginRequest) {
        this.wechatLoginRequest = wechatLoginRequest;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable() {
        // Reads the field each time execute builds the observable.
        return repository.wechat_login(wechatLoginRequest);
    }
}
