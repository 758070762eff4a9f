/*
 * Adapts repository.square_page_single to the UseCase base class. A SquarePageSingleRequest stored
 * through the setter is handed to the repository when the base class calls buildUseCaseObservable
 * for the SquarePageSingleResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/page/single (获取单页 广场) through the repository.
 * What is set is read when the observable is built.
 */
public class SquarePageSingleUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; because only a reference is kept, edits made to the request
     * object before the build are included.
     */
    private SquarePageSingleRequest squarePageSingleRequest;

    public SquarePageSingleUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before each build whose input should change; without a call, the previously stored
     * request, or null, is reused.
     */
    public void setSquarePageSingleRequest(SquarePageSingleRequest squarePageSingleRequest) {
        this.squarePageSingleRequest = squarePageSingleRequest;
    }

    @Override
    protected Observable<SquarePageSingleResponse> buildUseCaseObservable() {
        // Returns the repository's observable unchanged, with no mapping of values or errors.
        return repository.square_page_single(squarePageSingleRequest);
    }
}
