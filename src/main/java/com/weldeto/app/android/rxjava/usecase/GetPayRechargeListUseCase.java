/*
 * Adapts the repository's get_pay_recharge_list call to UseCase with no input, yielding an
 * Observable of GetPayRechargeListResponse on each build. The constructor passes the executor pair
 * up and keeps only the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET pay/rechargePrices (充值价格列表) through the repository.
 */
public class GetPayRechargeListUseCase extends UseCase {
    /**
     * Final and assigned once in the constructor; a null repository would fail at the first build,
     * not here.
     */
    private final Repository repository;

    public GetPayRechargeListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetPayRechargeListResponse> buildUseCaseObservable() {
        return repository.get_pay_recharge_list();
    }
}
