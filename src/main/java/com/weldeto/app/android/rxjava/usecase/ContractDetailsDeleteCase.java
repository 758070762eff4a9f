/*
 * Issues a contract-details delete through Repository.getContractDetailsDelete and exposes the
 * result as an Observable of ContractDetailsDeleteRespone. The delete request is stored by
 * setRequst and used only when buildUseCaseObservable runs, so the order is set first, then build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContractDetailsDeleteCase extends UseCase {

    private Repository repository;

    private ContractDetailsDeleteRequst requst;

    public ContractDetailsDeleteCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setRequst(ContractDetailsDeleteRequst requst) {
        this.requst = requst;
    }

    @Override
    protected Observable<ContractDetailsDeleteRespone> buildUseCaseObservable() {

        // Nothing is added to the request here; whatever was last set, or null, is what the
        // repository receives.
        return repository.getContractDetailsDelete(requst);
    }

}
