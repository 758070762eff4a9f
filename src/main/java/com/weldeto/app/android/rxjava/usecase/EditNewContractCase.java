/*
 * Wraps the repository's getEditNewContentract call. An EditNewContentractRequest stored by
 * setRequestedit is forwarded when buildUseCaseObservable runs, and the repository's
 * NewContentractResponse observable is returned as is.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class EditNewContractCase extends UseCase {
    private Repository repository;
    private EditNewContentractRequest requestedit;

    public EditNewContractCase(Repository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRequestedit(EditNewContentractRequest requestedit) {
        this.requestedit = requestedit;
    }


    @Override
    protected Observable<NewContentractResponse> buildUseCaseObservable() {
        // Reads requestedit at build time, so the request set most recently is the one used; an
        // unset field passes null.
        return this.repository.getEditNewContentract(requestedit);
    }
}
