/*
 * Sends a contract-details agree request through the repository and exposes the reply as an
 * Observable of ContractDetailsAgreeRespone. Callers fill the request with
 * setContractDetailsAgreeRequst, after which buildUseCaseObservable, the UseCase hook, forwards it
 * to getContractDetailsAgree.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContractDetailsAgreeCase extends UseCase {

    private Repository repository;

    /**
     * Holds the request between the setter and the build; without a set call it is null when the
     * Observable is built.
     */
    private ContractDetailsAgreeRequst requst;

    public ContractDetailsAgreeCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setContractDetailsAgreeRequst(ContractDetailsAgreeRequst requst) {
        this.requst = requst;
    }

    @Override
    protected Observable<ContractDetailsAgreeRespone> buildUseCaseObservable() {

        // The request is forwarded unchanged and read at build time, so only the latest value set
        // is sent.
        return repository.getContractDetailsAgree(requst);
    }

}
