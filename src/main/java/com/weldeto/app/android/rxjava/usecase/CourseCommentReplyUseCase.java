/*
 * Posts a reply to a course comment by passing the stored CourseCommentReplyRequest to
 * Repository.course_comment_reply and returning its Observable of BaseResponse.
 * setCourseCommentReplyRequest fills the field, and buildUseCaseObservable reads it at build time,
 * so setting must come before building.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CourseCommentReplyUseCase extends UseCase {

    private final Repository repository;

    /**
     * Null until the setter runs; a later set call replaces the request that the next build sends.
     */
    private CourseCommentReplyRequest courseCommentReplyRequest;

    public CourseCommentReplyUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCourseCommentReplyRequest( CourseCommentReplyRequest courseCommentReplyRequest) {
        this.courseCommentReplyRequest = courseCommentReplyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {

        // The request goes to the repository unchanged; an unset field means null is passed.
        return repository.course_comment_reply(courseCommentReplyRequest);
    }
}
