/*
 * Adapts the repository's demand_details method to the UseCase base class. It holds a
 * DemandDetailsRequest set by the caller and passes it along when buildUseCaseObservable is
 * invoked; the DemandDetailsResponse observable comes straight from the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandDetailsRequest;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandDetailsUseCase extends UseCase {

    private final Repository repository;
    private DemandDetailsRequest demandDetailsRequest;

    public DemandDetailsUseCase(Repository repository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setDemandDetailsRequest(DemandDetailsRequest demandDetailsRequest) {
        // Only stores the reference; nothing reaches the repository until the observable is built.
        this.demandDetailsRequest = demandDetailsRequest;
    }

    @Override
    protected Observable<DemandDetailsResponse> buildUseCaseObservable() {
        return this.repository.demand_details(demandDetailsRequest);
    }
}
