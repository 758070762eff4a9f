/*
 * Adapts the repository's get_poster_two_code call to UseCase, sending a GetPosterTwoCodeRequest
 * and yielding GetPosterTwoCodeResponse. A caller sets the request and then the observable is
 * built. The same instance can be reused by setting a new request before each build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST file/qr_code (获取小程序二维码) through the repository.
 * What is set is read when the observable is built.
 */
public class GetPosterTwoCodeUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; the latest value wins and earlier ones are dropped.
     */
    private GetPosterTwoCodeRequest getPosterTwoCodeRequest;

    public GetPosterTwoCodeUseCase(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetPosterTwoCodeRequest(GetPosterTwoCodeRequest getPosterTwoCodeRequest) {
        this.getPosterTwoCodeRequest = getPosterTwoCodeRequest;
    }

    @Override
    protected Observable<GetPosterTwoCodeResponse> buildUseCaseObservable() {
        // The field is read at call time, so a request replaced after this returns does not alter
        // the Observable already handed back.
        return repository.get_poster_two_code(getPosterTwoCodeRequest);
    }
}
