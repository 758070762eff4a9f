/*
 * Loads a course's contents as a CourseContentsResponse by giving the stored course id to
 * Repository.course_contents. The id is set through setCourseId and read only when
 * buildUseCaseObservable runs, so it must be set before that point.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ContentsListUseCase extends UseCase {

    private final Repository repository;

    private String courseId;

    public ContentsListUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCourseId( String courseId) {
        this.courseId = courseId;
    }

    @Override
    protected Observable<CourseContentsResponse> buildUseCaseObservable() {

        // A null or empty courseId is passed through as is; any check is left to the repository.
        return repository.course_contents(courseId);
    }
}
