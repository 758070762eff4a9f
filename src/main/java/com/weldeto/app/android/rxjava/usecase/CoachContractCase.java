/*
 * Exposes the repository's getCoachContract call as an Observable of CoachContractResponse, fed by
 * a request set beforehand.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachContractCase extends UseCase {
    private Repository repository;
    /**
     * Null until the setter runs.
     */
    private CoachContractRequst coachContractRequst;

    public CoachContractCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }
    /**
     * Stores the request for the next build; calling it again overwrites the earlier one.
     */
    public void setCoachContractRequst(CoachContractRequst coachContractRequst) {
        this.coachContractRequst = coachContractRequst;
    }

    @Override
    protected Observable<CoachContractResponse> buildUseCaseObservable() {
        // Reads the request field when called, so set it first or null reaches getCoachContract.
        return repository.getCoachContract(coachContractRequst);
    }

}
