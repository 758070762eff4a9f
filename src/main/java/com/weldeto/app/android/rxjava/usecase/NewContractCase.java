/*
 * Wraps the repository's getNewContentract call. A NewContentractRequest is stored with setRequest
 * and passed on when buildUseCaseObservable builds the NewContentractResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class NewContractCase extends UseCase {

    private Repository repository;
    /**
     * Null until setRequest runs; the value present at build time is the one sent to the
     * repository.
     */
    private NewContentractRequest request;

    public NewContractCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequest(NewContentractRequest request) {
        this.request = request;
    }

    @Override
    protected Observable<NewContentractResponse> buildUseCaseObservable() {
        // Returned straight from the repository, with no mapping.
        return repository.getNewContentract(request);
    }
}
