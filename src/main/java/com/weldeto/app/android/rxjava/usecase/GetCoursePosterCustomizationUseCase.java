/*
 * Requests the course poster by passing a stored GetSharonPosterTwoCodeRequest to
 * repository.get_course_poster_new and returning that Observable unchanged. It shares its request
 * and response types with GetCourseOfflinePosterCustomizationUseCase and differs only in the
 * repository method. The request must be set before the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCoursePosterCustomizationUseCase extends UseCase {
    private final Repository repository;
    private GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest;

    public GetCoursePosterCustomizationUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetSharonPosterTwoCodeResquest(GetSharonPosterTwoCodeRequest getSharonPosterTwoCodeRequest){
        this.getSharonPosterTwoCodeRequest=getSharonPosterTwoCodeRequest;
    }

    /**
     * Uses whatever request the field holds at this moment. If nothing was set, that is null.
     */
    @Override
    protected Observable<GetPosterCustomizationResponse> buildUseCaseObservable() {
        return repository.get_course_poster_new(getSharonPosterTwoCodeRequest);
    }
}
