/*
 * Takes no input: each execute calls repository.wechat_unbind and hands the BaseResponse to the
 * observer on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST third-party/we-chat/cancel-bind (解除微信绑定) through the repository.
 */
public class WechatunBindUseCase extends UseCase {
    private final Repository repository;

    public WechatunBindUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Nothing is stored between runs, so every execute sends the same call again.
        return repository.wechat_unbind();
    }
}
