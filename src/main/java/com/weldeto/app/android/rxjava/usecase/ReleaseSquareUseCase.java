/*
 * Sends a ReleaseSquareRequest through Repository.release_square, exposing the typed
 * ReleaseSquareResponse stream. Both executors go straight to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseSquareUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs, and each set replaces the previous request.
     */
    private ReleaseSquareRequest releaseSquareRequest;

    public ReleaseSquareUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseSquareRequest(ReleaseSquareRequest releaseSquareRequest) {
        this.releaseSquareRequest = releaseSquareRequest;
    }

    @Override
    protected Observable<ReleaseSquareResponse> buildUseCaseObservable() {
        // Reads the field now, not at construction, so the latest request set before building is
        // the one passed to the repository.
        return repository.release_square(releaseSquareRequest);
    }
}
