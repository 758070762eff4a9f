/*
 * Requests contract details by passing the stored ContractDetailsRequst to
 * Repository.getContractDetails and returning its Observable of ContractDetailsRespone. setRequst
 * must be called before the build step; the constructor only wires in the repository and hands the
 * executor and post-execution thread to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ContractDetailsRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContractDetailsCase extends UseCase {

    private Repository repository;

    private ContractDetailsRequst requst;

    public ContractDetailsCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setRequst(ContractDetailsRequst requst) {
        this.requst = requst;
    }

    @Override
    protected Observable<ContractDetailsRespone> buildUseCaseObservable() {
        // A missing request reaches the repository as null; a newer setRequst call replaces the
        // one sent on the next build.
        return repository.getContractDetails(requst);
    }

}
