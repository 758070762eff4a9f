/*
 * Calls Repository.release_gym with a ReleaseGymRequest and types the result as
 * Observable<ReleaseOnlineGymResponse>. Only the repository and the pending request are kept here,
 * and scheduling is left to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseOnlineGymUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setReleaseGymRequest runs, and replaced on each later call.
     */
    private ReleaseGymRequest releaseGymRequest;

    public ReleaseOnlineGymUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseGymRequest(ReleaseGymRequest releaseGymRequest) {
        this.releaseGymRequest = releaseGymRequest;
    }

    @Override
    protected Observable<ReleaseOnlineGymResponse> buildUseCaseObservable() {
        // Passes the stored request through unchanged and returns the repository observable
        // directly.
        return repository.release_gym(releaseGymRequest);
    }
}
