/*
 * Adapts the repository's get_sharon_recharge_list call to UseCase and types the result as
 * GetSharonCoinListResponse. No input is held, so every build makes the same call. The constructor
 * forwards the executor pair and keeps the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetSharonCoinListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/reward/prices (打赏价格列表) through the repository.
 */
public class GetSharonRechargeListUseCase extends UseCase {
    private final Repository repository;

    public GetSharonRechargeListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetSharonCoinListResponse> buildUseCaseObservable() {
        // Returned unchanged; no mapping is applied in this class.
        return repository.get_sharon_recharge_list();
    }
}
