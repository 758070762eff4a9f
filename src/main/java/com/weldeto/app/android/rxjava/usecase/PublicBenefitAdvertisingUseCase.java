/*
 * Adapts the argument-free repository.public_benefit_advertising call to the UseCase base class,
 * which holds the executors and gets the PublicBenefitAdvertisingResponse stream through
 * buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/banner (公益活动banner) through the repository.
 */
public class PublicBenefitAdvertisingUseCase extends UseCase {
    private final Repository repository;

    public PublicBenefitAdvertisingUseCase(Repository repository, ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PublicBenefitAdvertisingResponse> buildUseCaseObservable() {
        // No request is stored, so every build issues the same call, and whatever the observable
        // emits or fails with comes straight from the repository.
        return repository.public_benefit_advertising();
    }
}
