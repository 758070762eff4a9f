/*
 * Adapts the argument-free repository.ground_square_banner call to the UseCase base class, which
 * owns the executors and requests the GroundSquareResponse stream through buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/v2/circle/banner (查询广场圈子banner) through the repository.
 */
public class GroundSquareBannerUseCase extends UseCase {
    private final Repository repository;

    public GroundSquareBannerUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GroundSquareResponse> buildUseCaseObservable() {
        // No request state exists here, so every build is the same call, and the observable is
        // returned without mapping.
        return repository.ground_square_banner();
    }
}
