/*
 * Adapts the repository's get_poster_ground call to UseCase, sending a GetPosterGroundRequest that
 * callers store with the setter before each build. The response type is GetPosterTwoCodeResponse,
 * the same one the personal and QR-code poster use cases produce.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/square_dynamic (获取动态海报) through the repository.
 * What is set is read when the observable is built.
 */
public class GetPosterGroundUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds the last request set; it stays null until the setter runs, and a build then hands null
     * to the repository.
     */
    private GetPosterGroundRequest getPosterGroundRequest;

    public GetPosterGroundUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the reference as given, without copying it.
     */
    public void setGetPosterGroundRequest(GetPosterGroundRequest getPosterGroundRequest) {
        this.getPosterGroundRequest = getPosterGroundRequest;
    }

    @Override
    protected Observable<GetPosterTwoCodeResponse> buildUseCaseObservable() {
        return repository.get_poster_ground(getPosterGroundRequest);
    }
}
