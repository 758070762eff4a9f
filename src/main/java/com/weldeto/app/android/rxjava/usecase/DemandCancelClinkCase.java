/*
 * Wraps the repository's getDemandCancel call as a UseCase. The DemandCancelClinkRequst is
 * supplied by setDemandCancelRequst and forwarded when buildUseCaseObservable is called.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandCancelClinkCase extends UseCase {
    private Repository repository;
    private DemandCancelClinkRequst demandCancelRequst;


    public DemandCancelClinkCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;


    }

    public void setDemandCancelRequst(DemandCancelClinkRequst demandCancelRequst) {
        this.demandCancelRequst = demandCancelRequst;

    }



    @Override
    protected Observable buildUseCaseObservable() {
        // The request is read at this point, so setDemandCancelRequst must be called first; an
        // unset field passes null to the repository.
        return this.repository.getDemandCancel(demandCancelRequst);

    }

}
