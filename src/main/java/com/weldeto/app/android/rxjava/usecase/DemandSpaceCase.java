/*
 * Wraps the repository's getdemandspace call. setDemandSpace stores a DemandSpaceRequst, and
 * buildUseCaseObservable forwards it and returns the DemandSpaceRespone observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandSpaceCase extends UseCase {
    private Repository repository;
    private DemandSpaceRequst demandSpaceRequst;

    public DemandSpaceCase(Repository repository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the request object only; call it before buildUseCaseObservable, or null is forwarded
     * to the repository.
     */
    public void setDemandSpace(DemandSpaceRequst demandSpaceRequst) {
        this.demandSpaceRequst = demandSpaceRequst;

    }

    @Override
    protected Observable<DemandSpaceRespone> buildUseCaseObservable() {
        return this.repository.getdemandspace(demandSpaceRequst);

    }
}
