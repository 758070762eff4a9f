/*
 * Wraps the repository's buy_vip call as a use case. The constructor gives the executors to
 * UseCase and keeps the repository, and building returns the observable as received.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET pay/vipPirce (支付购买vip查询) through the repository.
 */
public class BuyVipUseCase extends UseCase {
    private final Repository repository;

    public BuyVipUseCase(Repository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stateless apart from the repository; each build repeats the same call with no added
     * operators.
     */
    @Override
    protected Observable<BuyVipResponse> buildUseCaseObservable() {
        return repository.buy_vip();
    }
}
