/*
 * Sends a stored WechatBindRequest through repository.wechat_bind when execute runs, delivering a
 * WechatBindResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST third-party/we-chat/bind (绑定微信) through the repository.
 * What is set is read when the observable is built.
 */
public class WechatBindUseCase extends UseCase {
    private final Repository repository;
    /**
     * Set before execute; later runs reuse the object until it is replaced, and edits made to it
     * before a run are included.
     */
    private WechatBindRequest wechatBindRequest;

    public WechatBindUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setWechatBindRequest(WechatBindRequest wechatBindRequest) {
        this.wechatBindRequest = wechatBindRequest;
    }

    @Override
    protected Observable<WechatBindResponse> buildUseCaseObservable() {
        // Null reaches the repository if the setter was skipped.
        return repository.wechat_bind(wechatBindRequest);
    }
}
