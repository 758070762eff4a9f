/*
 * Forwards a ReleaseOnlineSharonRequest to Repository.release_online_sharon and returns the
 * resulting Observable<ReleaseOnlineSharonResponse>. The order is: construct with the repository
 * and executors, call the setter, then let the UseCase superclass build, since the request is read
 * only at build time.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseOnlineSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null and is not final, so it can be replaced before each build.
     */
    private ReleaseOnlineSharonRequest releaseOnlineSharonRequest;

    public ReleaseOnlineSharonUseCase(Repository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseOnlineSharonRequest(ReleaseOnlineSharonRequest releaseOnlineSharonRequest) {
        this.releaseOnlineSharonRequest = releaseOnlineSharonRequest;
    }


    @Override
    protected Observable<ReleaseOnlineSharonResponse> buildUseCaseObservable() {
        // The repository observable is returned unchanged.
        return repository.release_online_sharon(releaseOnlineSharonRequest);
    }
}
