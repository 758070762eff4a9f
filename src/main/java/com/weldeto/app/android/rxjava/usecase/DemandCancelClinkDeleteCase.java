/*
 * Forwards a DemandCancelClinkDeleteRequst to the repository's getDemandCancelDetele method and
 * returns the resulting observable of DemandCancelClinkDeleteRespne. The request is held in a
 * field between setDemandCancelClinkDeleteRequst and buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandCancelClinkDeleteCase extends UseCase {
    private Repository repository;
    /**
     * Set by setDemandCancelClinkDeleteRequst; a later set replaces it for the next build, and it
     * is null before any set.
     */
    private DemandCancelClinkDeleteRequst requst;


    public DemandCancelClinkDeleteCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;


    }

    public void setDemandCancelClinkDeleteRequst(DemandCancelClinkDeleteRequst requst) {
        this.requst = requst;

    }



    @Override
    protected Observable<DemandCancelClinkDeleteRespne> buildUseCaseObservable() {
        return this.repository.getDemandCancelDetele(requst);

    }

}
