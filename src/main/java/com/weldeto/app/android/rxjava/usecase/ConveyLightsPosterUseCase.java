/*
 * Makes a UseCase around Repository.convey_lights_poster, sending the stored
 * ConveyLightsPosterRequest and returning the Observable of ConveyLightsPosterResponse. The
 * request is set with setConveyLightsPosterRequest and read when buildUseCaseObservable runs, and
 * the executor and post-execution thread are passed to UseCase by the constructor.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ConveyLightsPosterUseCase extends UseCase{

    private final Repository repository;

    /**
     * Remains null until the setter is called; each call replaces the earlier request.
     */
    private ConveyLightsPosterRequest conveyLightsPosterRequest;

    public ConveyLightsPosterUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setConveyLightsPosterRequest( ConveyLightsPosterRequest conveyLightsPosterRequest) {
        this.conveyLightsPosterRequest = conveyLightsPosterRequest;
    }

    @Override
    protected Observable<ConveyLightsPosterResponse> buildUseCaseObservable() {

        // The request is passed on with no checks or changes, so a missing value reaches the
        // repository as null.
        return repository.convey_lights_poster(conveyLightsPosterRequest);
    }
}
