/*
 * Adapts the repository's user_info_wechat call to UseCase with no input, yielding an Observable
 * of GetUserInfoWechatResponse. The constructor passes the executor pair up and keeps the
 * repository for the build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/info/wechat (获取微信用户信息) through the repository.
 */
public class GetUseInfoWechatUseCase extends UseCase {
    private final Repository repository;

    public GetUseInfoWechatUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetUserInfoWechatResponse> buildUseCaseObservable() {
        // No user id is passed from here; each build makes the same call.
        return repository.user_info_wechat();
    }
}
