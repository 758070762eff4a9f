/*
 * Sends a stored WechatBindPhoneRequest through repository.wechat_bind_phone when execute runs;
 * the result is a LoginResponse, the same type WechatLoginUseCase delivers, observed on the
 * post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.WechatBindPhoneRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST third-party/we-chat/login/bind through the repository.
 * What is set is read when the observable is built.
 */
public class WechatBindPhoneUseCase extends UseCase {
    private final Repository repository;
    /**
     * Kept across runs until replaced by the setter.
     */
    private WechatBindPhoneRequest wechatBindPhoneRequest;

    public WechatBindPhoneUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setWechatBindPhoneRequest(WechatBindPhoneRequest wechatBindPhoneRequest) {
        this.wechatBindPhoneRequest = wechatBindPhoneRequest;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable() {
        // Built per execute from the current field, null if it was never set.
        return repository.wechat_bind_phone(wechatBindPhoneRequest);
    }
}
