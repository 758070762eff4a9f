/*
 * Runs the offline course search by passing a stored GetOriginCourseSearchRequest to
 * repository.get_origin_off_course_search. It uses the same request type, response type and getter
 * as GetOriginCourseSearchUseCase and differs only in the repository method. Set the request
 * before building.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetOriginOfflineCourseSearchUseCase  extends UseCase {
    private final Repository repository;
    private GetOriginCourseSearchRequest getOriginCourseSearchRequest;
    public GetOriginOfflineCourseSearchUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetOriginCourseSearchRequest(GetOriginCourseSearchRequest getOriginCourseSearchRequest){
        this.getOriginCourseSearchRequest=getOriginCourseSearchRequest;
    }

    /**
     * Hands back the same stored reference rather than a copy, and returns null if nothing was
     * set. Callers can therefore read the request between builds.
     */
    public GetOriginCourseSearchRequest getGetOriginCourseSearchRequest(){
        return getOriginCourseSearchRequest;
    }


    /**
     * Reads the field at build time, so the latest request set is the one sent.
     */
    @Override
    protected Observable<ClassifyContentResponse> buildUseCaseObservable() {
        return repository.get_origin_off_course_search(getOriginCourseSearchRequest);
    }
}
