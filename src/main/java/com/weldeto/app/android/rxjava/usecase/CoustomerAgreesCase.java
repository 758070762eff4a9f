/*
 * Sends a CoustomerAgreesRequest to Repository.getCoustomerAgreesRespone and returns the
 * Observable of CoustomerAgreesRespone. The request is stored through setCoustomerAgreesRequest,
 * and the constructor passes the executor and post-execution thread to UseCase; the request must
 * be set before buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoustomerAgreesRequest;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoustomerAgreesCase extends UseCase {

    private Repository repository;

    /**
     * Null until the setter is called, and replaced by each later call.
     */
    private CoustomerAgreesRequest request;

    public CoustomerAgreesCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setCoustomerAgreesRequest(CoustomerAgreesRequest request) {
        this.request = request;
    }

    @Override
    protected Observable<CoustomerAgreesRespone> buildUseCaseObservable() {

        // Read here at build time, so the request last set is the one sent; nothing is checked or
        // changed on the way.
        return repository.getCoustomerAgreesRespone(request);
    }

}
