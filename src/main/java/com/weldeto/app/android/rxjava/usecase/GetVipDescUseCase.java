/*
 * Adapts the argument-free repository.getVipDesc call to the UseCase base class, which holds the
 * executors and gets the GetVipDescResponse stream through buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Loads the VIP description (its HTML content) through the repository.
 */
public class GetVipDescUseCase extends UseCase {
    private final Repository repository;

    public GetVipDescUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetVipDescResponse> buildUseCaseObservable() {
        // Nothing is passed in, so repeated builds issue identical calls, and the observable goes
        // back without any mapping.
        return repository.getVipDesc();
    }
}
