/*
 * Serves the repository's origin_labels query. An OriginLabelsRequest stored through its setter is
 * passed on when buildUseCaseObservable builds the OriginLabelsResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.OriginLabelsRequest;
import com.weldeto.app.android.rxjava.response.OriginLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class OriginLabelsUseCase extends UseCase {
    private final Repository repository;
    /**
     * Read when the observable is built, so the last value set before that moment is the one sent.
     */
    private OriginLabelsRequest originLabelsRequest;
    public OriginLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setOriginLabelsRequest(OriginLabelsRequest originLabelsRequest) {
        this.originLabelsRequest = originLabelsRequest;
    }

    @Override
    protected Observable<OriginLabelsResponse> buildUseCaseObservable() {
        // Returned as the repository gives it, with no work done in this class.
        return repository.origin_labels(originLabelsRequest);
    }
}
