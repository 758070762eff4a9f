/*
 * Adapts repository.square_page to the UseCase base class. The caller stores a SquarePageRequest,
 * and the base class later calls buildUseCaseObservable, which sends that request to the
 * repository for a SquarePageResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/page (查询广场列表) through the repository.
 * What is set is read when the observable is built.
 */
public class SquarePageUseCase extends UseCase {
    private final Repository repository;
    /**
     * Not final; replacing it between builds changes what the next build asks for, and it stays
     * null until first set.
     */
    private SquarePageRequest squarePageRequest;

    public SquarePageUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquarePageRequest(SquarePageRequest squarePageRequest) {
        this.squarePageRequest = squarePageRequest;
    }

    @Override
    protected Observable<SquarePageResponse> buildUseCaseObservable() {
        // Forwards the stored reference as it is at build time, and returns the observable
        // unchanged.
        return repository.square_page(squarePageRequest);
    }
}
