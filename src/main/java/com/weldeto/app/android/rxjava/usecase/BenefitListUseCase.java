/*
 * Loads the benefit list by passing the request stored on this instance to
 * Repository.benefit_list_response each time UseCase builds the stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class BenefitListUseCase extends UseCase {
    private final Repository repository;
    private BenefitListRequest benefitListRequest;

    public BenefitListUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must run before the use case is executed, because buildUseCaseObservable reads the field
     * when it runs, not when this setter is called.
     */
    public void setBenefitListRequest(BenefitListRequest benefitListRequest) {
        this.benefitListRequest = benefitListRequest;
    }

    @Override
    protected Observable<BenefitListResponse> buildUseCaseObservable() {
        return repository.benefit_list_response(benefitListRequest);
    }

}
