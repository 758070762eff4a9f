/*
 * Fetches a course poster two-code by handing a stored GetCoursePosterTwoCodeRequest to
 * repository.get_course_poster_two_code and returning the resulting
 * Observable<GetPosterTwoCodeResponse> unchanged. Set the request first, then build. The executor
 * and post-execution thread are only forwarded to UseCase.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCoursePosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCoursePosterTwoCodeUseCase extends UseCase {
    private final Repository repository;
    private GetCoursePosterTwoCodeRequest getCoursePosterTwoCodeRequest;

    public GetCoursePosterTwoCodeUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }


    public void setGetCoursePosterTwoCodeRequest(GetCoursePosterTwoCodeRequest getCoursePosterTwoCodeRequest){
        this.getCoursePosterTwoCodeRequest=getCoursePosterTwoCodeRequest;
    }

    /**
     * The field is read here, not in the setter, so a newer request replaces the old one on the
     * next build.
     */
    @Override
    protected Observable<GetPosterTwoCodeResponse> buildUseCaseObservable() {
        return repository.get_course_poster_two_code(getCoursePosterTwoCodeRequest);
    }
}
