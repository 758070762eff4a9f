/*
 * Passes a course id and an OfflineCourseDetailsRequest to the repository's offline_course_details
 * call when buildUseCaseObservable runs, and returns its OfflineCourseDetailsResponse observable.
 * Both values are stored together by one setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.OfflineCourseDetailsRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 获取线下课程详情
 */
public class OfflineCourseDetailsUseCase extends UseCase {
    private final Repository repository;
    private OfflineCourseDetailsRequest offlineCourseDetailsRequest;
    /**
     * Stored alongside the request; both are null until setOfflineCourseDetailsRequest runs.
     */
    private String course_id;
    public OfflineCourseDetailsUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Sets the id and the request in one call, so they always change together and cannot get out
     * of step between builds.
     */
    public void setOfflineCourseDetailsRequest(String course_id,OfflineCourseDetailsRequest offlineCourseDetailsRequest) {
        this.offlineCourseDetailsRequest = offlineCourseDetailsRequest;
        this.course_id = course_id;
    }

    @Override
    protected Observable<OfflineCourseDetailsResponse> buildUseCaseObservable() {
        return repository.offline_course_details(course_id, offlineCourseDetailsRequest);
    }
}
