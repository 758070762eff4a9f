/*
 * Adapts the argument-free repository.sharon_reward_pay call to the UseCase base class, which is
 * handed the executors and pulls the SharonRewardPayInfoResponse stream from
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SharonRewardPayInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/reward/pay_info (打赏查询) through the repository.
 */
public class SharonRewardPayInfoUseCase extends UseCase {
    private final Repository repository;

    public SharonRewardPayInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SharonRewardPayInfoResponse> buildUseCaseObservable() {
        // No stored request exists, so each build issues the same call, and the observable is
        // passed back without mapping.
        return repository.sharon_reward_pay();
    }
}
