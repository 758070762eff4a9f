/*
 * Wraps the repository's coach_course_more call as an Observable of CoachCourseMoreResponse; the
 * request it sends comes from the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachCourseMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachCourseMoreUseCase extends UseCase{
    private final Repository repository;
    /**
     * Shared between the setter and the builder, and null until the setter is called.
     */
    private CoachCourseMoreRequest coachCourseMoreRequest;

    public CoachCourseMoreUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before the build, since the builder takes whatever value is held at that moment.
     */
    public void setCoachCourseMoreRequest(CoachCourseMoreRequest coachCourseMoreRequest) {
        this.coachCourseMoreRequest = coachCourseMoreRequest;
    }

    @Override
    protected Observable<CoachCourseMoreResponse> buildUseCaseObservable() {
        // Returns the repository's Observable directly, without mapping or filtering the response.
        return this.repository.coach_course_more(coachCourseMoreRequest);
    }
}
