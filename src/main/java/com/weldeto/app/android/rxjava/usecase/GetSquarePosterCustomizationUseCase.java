/*
 * Adapts the repository's get_square_poster_new call to UseCase, forwarding a
 * GetSharonPosterTwoCodeRequest and yielding GetPosterCustomizationResponse. Its input and output
 * types match GetSharonPosterCustomizationUseCase; only the repository method differs. The request
 * is set first, then the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/customization/square (获取定制广场海报) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSquarePosterCustomizationUseCase extends UseCase {
    private final Repository repository;
    /**
     * Typed with the sharon poster request even though the build calls the square method; null
     * until set.
     */
    private GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest;

    public GetSquarePosterCustomizationUseCase(Repository repository, ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Keeps the reference as given, without a copy or check.
     */
    public void setGetSharonPosterTwoCodeResquest(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest) {
        this.getSharonPosterTwoCodeRequest = getSharonPosterTwoCodeRequest;
    }

    @Override
    protected Observable<GetPosterCustomizationResponse> buildUseCaseObservable() {
        return repository.get_square_poster_new(getSharonPosterTwoCodeRequest);
    }
}
