/*
 * Runs a course search by passing a stored GetOriginCourseSearchRequest to
 * repository.get_origin_course_search, with results typed as ClassifyContentResponse. Unlike most
 * sibling use cases, it also exposes a getter for the stored request. Set the request before the
 * observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetOriginCourseSearchUseCase  extends UseCase {
    private final Repository repository;
    private GetOriginCourseSearchRequest getOriginCourseSearchRequest;
    public GetOriginCourseSearchUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetOriginCourseSearchRequest(GetOriginCourseSearchRequest getOriginCourseSearchRequest){
        this.getOriginCourseSearchRequest=getOriginCourseSearchRequest;
    }

    /**
     * Returns the stored reference itself, not a copy, so callers see the same object that the
     * next build sends. It is null before the setter runs.
     */
    public GetOriginCourseSearchRequest getGetOriginCourseSearchRequest(){
        return getOriginCourseSearchRequest;
    }


    /**
     * The field is read here, so whatever request the field holds at build time is sent.
     */
    @Override
    protected Observable<ClassifyContentResponse> buildUseCaseObservable() {
        return repository.get_origin_course_search(getOriginCourseSearchRequest);
    }
}
