/*
 * Fetches course details by passing a stored GetCourseDetailsRequest to
 * repository.get_course_details and returning that Observable unchanged. Call the setter first,
 * then build the observable. The thread executor and post-execution thread are only forwarded to
 * the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCourseDetailsUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds a GetCourseDetailsRequest despite its name. It is read when the observable is built,
     * not when it is set, and stays null until the setter runs.
     */
    private GetCourseDetailsRequest getSharonSearchRequest;

    public GetCourseDetailsUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetCourseDetailsRequeset(GetCourseDetailsRequest getSharonSearchRequest){
        this.getSharonSearchRequest=getSharonSearchRequest;
    }


    @Override
    protected Observable<GetCourseDetailsResponse> buildUseCaseObservable() {
        return repository.get_course_details(getSharonSearchRequest);
    }
}
