/*
 * Wraps the repository's get_demandDetails call. setRequest stores a DemandDetailsPageRequst, and
 * buildUseCaseObservable passes it on, returning an observable of DemandDetailsPageRespone.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandDetailsPageRequst;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandDetailsPageCase extends UseCase {
    private Repository repository;
    /**
     * Null until setRequest runs; it is read each time the observable is built, so the latest
     * request wins.
     */
    private DemandDetailsPageRequst request;

    public DemandDetailsPageCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequest(DemandDetailsPageRequst request) {
        this.request = request;

    }

    @Override
    protected Observable<DemandDetailsPageRespone> buildUseCaseObservable() {
        return this.repository.get_demandDetails(request);
    }
}
