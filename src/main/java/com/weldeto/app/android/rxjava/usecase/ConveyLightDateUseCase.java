/*
 * Wraps the repository's convey_light_date call as a use case. The constructor gives the executors
 * to UseCase and keeps the repository, and building returns the observable as it is.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET pay/convey_lights (获取传灯信息) through the repository.
 */
public class ConveyLightDateUseCase extends UseCase {
    private final Repository repository;

    public ConveyLightDateUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Each build calls the repository again; nothing is mapped, filtered or cached here.
     */
    @Override
    protected Observable<ConveyLightDateResponse> buildUseCaseObservable() {
        return repository.convey_light_date();
    }
}
