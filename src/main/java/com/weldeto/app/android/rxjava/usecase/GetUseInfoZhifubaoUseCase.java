/*
 * Adapts the repository's user_info_zhifubao call to UseCase with no input, yielding an Observable
 * of GetUserInfoZhifubaoResponse. The constructor passes the executor pair up and keeps the
 * repository for the build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/info/alipay (获取支付宝信息) through the repository.
 */
public class GetUseInfoZhifubaoUseCase extends UseCase {
    private final Repository repository;

    public GetUseInfoZhifubaoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetUserInfoZhifubaoResponse> buildUseCaseObservable() {
        // Same shape as the wechat lookup, but it calls user_info_zhifubao and returns its own
        // response type.
        return repository.user_info_zhifubao();
    }
}
