/*
 * Sends a like for a course comment through Repository.course_comment_like and returns an
 * Observable of CourseCommentLikeResponse. The CourseCommentLikeRequest is kept in a mutable field
 * set by setCourseCommentLikeRequest; it is read only when buildUseCaseObservable runs, so the set
 * call must come first.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CourseCommentLikeUseCase extends UseCase {

    private final Repository repository;

    /**
     * Starts as null; each set call replaces the request, so one instance can be built again for a
     * different comment.
     */
    private CourseCommentLikeRequest courseCommentLikeRequest;

    public CourseCommentLikeUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCourseCommentLikeRequest( CourseCommentLikeRequest courseCommentLikeRequest) {
        this.courseCommentLikeRequest = courseCommentLikeRequest;
    }

    @Override
    protected Observable<CourseCommentLikeResponse> buildUseCaseObservable() {

        // Returns the repository's Observable directly, so its values and errors pass to the
        // subscriber unchanged.
        return repository.course_comment_like(courseCommentLikeRequest);
    }
}
