/*
 * Posts a new course comment through a use case and reports the outcome to a view, wrapping the
 * request in a progress indicator. setCourseAddCommentView must be called before
 * course_add_comment, because the first step calls showProgress on the view. The use case is built
 * once from the repository, job executor and UI thread singletons, and each call stores the
 * request on it before execute subscribes the observer. Both the success and the error path hide
 * the progress indicator when they finish.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CourseAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CourseAddCommentUseCase;
import com.weldeto.app.android.rxjava.view.CourseAddCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * course_add_comment 课程添加评论
 */
public class CourseAddCommentPresenter implements presenter {
    private CourseAddCommentView courseAddCommentView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after its three dependencies because field initializers run in textual order;
     * reordering would construct the use case with null arguments.
     */
    private final CourseAddCommentUseCase courseAddCommentUseCase = new CourseAddCommentUseCase(repository, threadExecutor, postExecutionThread);

    public void setCourseAddCommentView(CourseAddCommentView courseAddCommentView){
        this.courseAddCommentView = courseAddCommentView;
    }

    /**
     * The indicator is shown before the request is set and executed, and it is hidden again only
     * inside onNext or onError.
     */
    public void course_add_comment(CourseAddCommentRequest courseAddCommentRequest){
        courseAddCommentView.showProgress();
        courseAddCommentUseCase.setCourseAddCommentRequest(courseAddCommentRequest);
        courseAddCommentUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils.timeout_exception turns the throwable into a message; putting the
                // literal first in the comparison below means a null message is treated as an
                // ordinary failure rather than throwing.
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with this fixed marker string calls relogin; anything else is
                // reported through CourseAddCommentFailed.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    courseAddCommentView.relogin();
                } else {
                    courseAddCommentView.CourseAddCommentFailed(error);
                }
                courseAddCommentView.hideProgress();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view receives the response before the indicator is hidden, so the comment
                // result is handled first.
                courseAddCommentView.CourseAddCommentSuccess(baseResponse);
                courseAddCommentView.hideProgress();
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
