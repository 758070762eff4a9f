/*
 * Adapts the repository's get_sharon_poster_new call to UseCase, forwarding a
 * GetSharonPosterTwoCodeRequest and yielding GetPosterCustomizationResponse. It shares the request
 * type with the plain sharon poster and square customization use cases but calls a different
 * repository method. The request is set first, then the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/customization/sharon (获取定制放课海报) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonPosterCustomizationUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setGetSharonPosterTwoCodeResquest runs; the last request set is the one sent.
     */
    private GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest;

    public GetSharonPosterCustomizationUseCase(Repository repository, ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the reference as given, with no copy or check.
     */
    public void setGetSharonPosterTwoCodeResquest(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest) {
        this.getSharonPosterTwoCodeRequest = getSharonPosterTwoCodeRequest;
    }

    @Override
    protected Observable<GetPosterCustomizationResponse> buildUseCaseObservable() {
        return repository.get_sharon_poster_new(getSharonPosterTwoCodeRequest);
    }
}
