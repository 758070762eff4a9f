/*
 * Fetches course tools for one course section by sending the stored course id and section id to
 * Repository.course_tool and returning an Observable of BaseResponse. setCourseId stores both
 * values, and they must be set before the Observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CourseToolUseCase extends UseCase {

    private final Repository repository;

    private String courseId;

    private String sectionId;

    public CourseToolUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    /**
     * Both fields are overwritten on each call, so a caller that means to change only the course
     * must pass the section again.
     */
    public void setCourseId( String courseId,String sectionId) {
        this.courseId = courseId;
        this.sectionId = sectionId;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // Both ids are read at build time and passed in order, courseId first, with no null check
        // here.
        return repository.course_tool(courseId,sectionId);
    }
}
