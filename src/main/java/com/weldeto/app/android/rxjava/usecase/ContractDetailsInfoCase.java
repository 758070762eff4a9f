/*
 * Retrieves contract-details info by passing a stored ContractDetailsInfoRequst to
 * Repository.getContractDetailsInfo and returning the Observable of ContractDetailsInfoRespone.
 * The request field is filled by setContractDetailsInfoRequst and read only while the Observable
 * is built, so the setter must come first.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ContractDetailsInfoRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContractDetailsInfoCase extends UseCase {

    private Repository repository;

    /**
     * Null until the setter runs, and replaced by each later set call, so one instance can be
     * reused for several requests in turn.
     */
    private ContractDetailsInfoRequst contractDetailsInfoRequst;

    public ContractDetailsInfoCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setContractDetailsInfoRequst(ContractDetailsInfoRequst contractDetailsInfoRequst) {
        this.contractDetailsInfoRequst = contractDetailsInfoRequst;
    }

    @Override
    protected Observable<ContractDetailsInfoRespone> buildUseCaseObservable() {

        // The repository's Observable is returned untouched, so errors and values from that call
        // reach subscribers unchanged.
        return repository.getContractDetailsInfo(contractDetailsInfoRequst);
    }

}
