/*
 * Requests the offline-course poster by passing a stored GetSharonPosterTwoCodeRequest to
 * repository.get_course_offline_poster_new and returning that Observable as is. Callers must set
 * the request before the observable is built. The executor and post-execution thread only go to
 * UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCourseOfflinePosterCustomizationUseCase extends UseCase {
    private final Repository repository;
    private GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest;

    public GetCourseOfflinePosterCustomizationUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }


    public void setGetSharonPosterTwoCodeResquest(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest){
        this.getSharonPosterTwoCodeRequest=getSharonPosterTwoCodeRequest;
    }

    /**
     * Reads the field at build time, so the most recently set request is used. If the setter was
     * never called, null is passed on.
     */
    @Override
    protected Observable<GetPosterCustomizationResponse> buildUseCaseObservable() {
        return repository.get_course_offline_poster_new(getSharonPosterTwoCodeRequest);
    }
}
