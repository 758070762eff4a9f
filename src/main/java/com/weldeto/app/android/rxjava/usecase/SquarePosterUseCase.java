/*
 * Adapts repository.square_poster to the UseCase base class. A SquarePosterRequest stored through
 * the setter is what the repository receives when the base class builds the SquarePosterResponse
 * stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquarePosterRequest;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/square (查询海报地址) through the repository.
 * What is set is read when the observable is built.
 */
public class SquarePosterUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null at construction and held by reference, so the object's state at build time, not at set
     * time, is what gets sent.
     */
    private SquarePosterRequest squarePosterRequest;

    public SquarePosterUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must run before the build; a later call replaces the stored request for subsequent builds
     * only.
     */
    public void setSquarePosterRequest(SquarePosterRequest squarePosterRequest) {
        this.squarePosterRequest = squarePosterRequest;
    }

    @Override
    protected Observable<SquarePosterResponse> buildUseCaseObservable() {
        // The observable is passed back without mapping, so its results and errors come straight
        // from the repository.
        return repository.square_poster(squarePosterRequest);
    }
}
