/*
 * Adapts the repository's get_sharon_poster_two_code call to UseCase, forwarding a
 * GetSharonPosterTwoCodeRequest and yielding GetPosterTwoCodeResponse. The same request type feeds
 * the customization poster use cases, which call other repository methods and return
 * GetPosterCustomizationResponse instead. The request is set before each build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/sharon (获取放课海报二维码) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonPosterTwoCodeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts null; a build without a prior setter call sends null to the repository.
     */
    private GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest;

    public GetSharonPosterTwoCodeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetSharonPosterTwoCodeResquest(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest) {
        this.getSharonPosterTwoCodeRequest = getSharonPosterTwoCodeRequest;
    }

    @Override
    protected Observable<GetPosterTwoCodeResponse> buildUseCaseObservable() {
        // Read at call time, so each build sends the request stored then.
        return repository.get_sharon_poster_two_code(getSharonPosterTwoCodeRequest);
    }
}
