/*
 * Wraps Repository.release_welfare. A ReleaseWelfareRequest is stored on the instance and
 * forwarded when the observable is built, giving a BaseResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseWelfareUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null after construction, so set it before the UseCase superclass builds the observable.
     */
    private ReleaseWelfareRequest releaseWelfareRequest;

    public ReleaseWelfareUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseWelfareRequest(ReleaseWelfareRequest releaseWelfareRequest) {
        this.releaseWelfareRequest = releaseWelfareRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // No mapping is applied; the repository observable is returned directly with the current
        // request.
        return repository.release_welfare(releaseWelfareRequest);
    }
}
