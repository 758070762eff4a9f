/*
 * Hands a SelectOnlineSpaceRequst to Repository.getSelect_Online_Space and returns the
 * SelectOnlineSpaceRespone stream. The request is set through setRequst before the UseCase
 * superclass builds the observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SelectOnlineSpaceRequst;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class SelectOnlineSpaceCase extends UseCase {
    /**
     * Not final, though only the constructor assigns it in this class.
     */
    private Repository repository;
    /**
     * Null until setRequst is called, and later calls replace it.
     */
    private SelectOnlineSpaceRequst requst;
    public SelectOnlineSpaceCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequst(SelectOnlineSpaceRequst requst){
        this.requst = requst;
    }

    @Override
    protected Observable<SelectOnlineSpaceRespone> buildUseCaseObservable() {
        // Read at build time and passed on unchanged.
        return repository.getSelect_Online_Space(requst);
    }
}
