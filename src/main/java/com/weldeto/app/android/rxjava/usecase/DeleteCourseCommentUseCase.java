/*
 * Wraps one repository call, delete_course_comment_id, as a UseCase. A caller stores a
 * DeleteCourseCommentIdRequest through the setter, and buildUseCaseObservable later passes it to
 * the repository and returns its BaseResponse stream, so the setter has to run before the
 * observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DeleteCourseCommentUseCase extends UseCase {
    private final Repository repository;
    /**
     * Left null until the setter runs, and read only when the observable is built.
     */
    private DeleteCourseCommentIdRequest courseCommentIdRequest;

    public DeleteCourseCommentUseCase(Repository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setCourseCommentIdRequest(DeleteCourseCommentIdRequest courseCommentIdRequest) {
        this.courseCommentIdRequest = courseCommentIdRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return this.repository.delete_course_comment_id(courseCommentIdRequest);
    }

}
