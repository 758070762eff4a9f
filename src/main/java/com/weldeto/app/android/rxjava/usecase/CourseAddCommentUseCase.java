/*
 * Posts a comment on a course by handing the stored CourseAddCommentRequest to
 * Repository.course_add_comment, returning the Observable of BaseResponse. The constructor keeps
 * the repository and forwards the executor and post-execution thread to UseCase;
 * setCourseAddCommentRequest must run before the build step reads the field.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CourseAddCommentUseCase extends UseCase {

    private final Repository repository;

    /**
     * Null until set, and overwritten on each later call to setCourseAddCommentRequest.
     */
    private CourseAddCommentRequest courseAddCommentRequest;

    public CourseAddCommentUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCourseAddCommentRequest( CourseAddCommentRequest courseAddCommentRequest) {
        this.courseAddCommentRequest = courseAddCommentRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // Nothing here checks the request, so an empty or missing comment request reaches the
        // repository as given.
        return repository.course_add_comment(courseAddCommentRequest);
    }
}
