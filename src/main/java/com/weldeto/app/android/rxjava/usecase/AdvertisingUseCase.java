/*
 * Wraps one repository call as a use case. The constructor hands the two executors to UseCase and
 * keeps the repository, and buildUseCaseObservable returns the repository's observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.AdvertisingResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET advertisement/main (获取系统广告) through the repository.
 */
public class AdvertisingUseCase extends UseCase {
    private final Repository repository;

    public AdvertisingUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Adds no operators; each build calls get_advertising again, and any threading comes from what
     * UseCase does with the executors.
     */
    @Override
    protected Observable<AdvertisingResponse> buildUseCaseObservable() {
        return repository.get_advertising();
    }
}
