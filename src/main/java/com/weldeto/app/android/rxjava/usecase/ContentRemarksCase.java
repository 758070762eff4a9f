/*
 * Fetches content remarks by passing a stored ContentRemarksRequst to
 * Repository.get_content_remarks and returning the resulting Observable of ContentRemarksResponse.
 * The request must be supplied through setContentRemarksRequst before building, and the executor
 * and post-execution thread go straight to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContentRemarksCase extends UseCase{

    private Repository repository;

    /**
     * Stays null until setContentRemarksRequst runs, and each call overwrites the previous
     * request.
     */
    private ContentRemarksRequst remarksRequst;

    public ContentRemarksCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setContentRemarksRequst(ContentRemarksRequst contentRemarksRequst) {
        this.remarksRequst = contentRemarksRequst;
    }

    @Override
    protected Observable<ContentRemarksResponse> buildUseCaseObservable() {

        // The stream is whatever the repository returns for this request; nothing is added, mapped
        // or checked here.
        return repository.get_content_remarks(remarksRequst);
    }
}
