/*
 * Adapts the argument-free repository.public_benefit_info call to the UseCase base class, which is
 * given the executors and asks buildUseCaseObservable for the PublicBenefitInfoResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET public_benefit/info (公益主页信息查询) through the repository.
 */
public class PublicBenefitInfoUseCase extends UseCase {
    private final Repository repository;

    public PublicBenefitInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PublicBenefitInfoResponse> buildUseCaseObservable() {
        // Builds take no input and repeat the same call; the observable is handed back without
        // mapping.
        return repository.public_benefit_info();
    }
}
