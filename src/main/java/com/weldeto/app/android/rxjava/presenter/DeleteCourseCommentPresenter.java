/*
 * Deletes a course comment through a DeleteCourseCommentUseCase and reports the outcome to a
 * DeleteCourseCommentView. delete_course_comment_id stores the request on the use case, executes
 * it, and the anonymous Observer returns the response along with the caller's pos and child_pos.
 * On failure the error is reduced to a message, which leads either to relogin or to
 * DeleteCourseCommentFailed. setDeleteCourseCommentView must be called before a result arrives,
 * because the callbacks use the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.DeleteCourseCommentUseCase;
import com.weldeto.app.android.rxjava.view.DeleteCourseCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeleteCourseCommentPresenter implements presenter {

    /**
     * This field must be declared before the use-case field that uses it, because field
     * initializers run in textual order.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final DeleteCourseCommentUseCase deleteCourseCommentUseCase = new DeleteCourseCommentUseCase(repository,threadExecutor, postExecutionThread);

    private DeleteCourseCommentView deleteCourseCommentView;

    public void setDeleteCourseCommentView(DeleteCourseCommentView deleteCourseCommentView) {
        this.deleteCourseCommentView = deleteCourseCommentView;
    }

    /**
     * pos and child_pos are final so the Observer can capture them, and they are not sent with the
     * request. For example, pos 2 and child_pos 0 come back as
     * DeleteCourseCommentSuccess(response, 2, 0).
     */
    public void delete_course_comment_id(DeleteCourseCommentIdRequest deleteCourseCommentIdRequest, final int pos, final int child_pos){
        // The request goes onto the use case first, and execute then runs that same instance.
        deleteCourseCommentUseCase.setCourseCommentIdRequest(deleteCourseCommentIdRequest);
        deleteCourseCommentUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                deleteCourseCommentView.DeleteCourseCommentSuccess(baseResponse,pos,child_pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A message equal to the marker string calls relogin. Any other message, including
                // null, goes to DeleteCourseCommentFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    deleteCourseCommentView.relogin();
                }else {
                    deleteCourseCommentView.DeleteCourseCommentFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
