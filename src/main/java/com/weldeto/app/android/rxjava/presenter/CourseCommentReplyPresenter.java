/*
 * Sends a reply to a course comment through a use case and reports the outcome to a view, with a
 * progress indicator around the request. setCourseCommentReplyView must run before
 * course_comment_reply, because the first step calls showProgress on the view. The use case is
 * built once from the repository, job executor and UI thread singletons. Each call stores its
 * request on that use case before execute subscribes an observer. That observer ends both the
 * success and the error path with hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CourseCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CourseCommentReplyUseCase;
import com.weldeto.app.android.rxjava.view.CourseCommentReplyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * course_comment_reply 课程评论回复
 */
public class CourseCommentReplyPresenter implements presenter {
    private CourseCommentReplyView courseCommentReplyView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Placed after the repository and executor fields on purpose: Java initializes fields in
     * declaration order, so the constructor receives the assigned instances rather than nulls.
     */
    private final CourseCommentReplyUseCase courseCommentReplyUseCase = new CourseCommentReplyUseCase(repository, threadExecutor, postExecutionThread);

    public void setCourseCommentReplyView(CourseCommentReplyView courseCommentReplyView){
        this.courseCommentReplyView = courseCommentReplyView;
    }

    /**
     * Progress is shown first, and only onNext or onError hides it again.
     */
    public void course_comment_reply(CourseCommentReplyRequest courseCommentReplyRequest){
        courseCommentReplyView.showProgress();
        // The use case stores a single request that later calls replace.
        courseCommentReplyUseCase.setCourseCommentReplyRequest(courseCommentReplyRequest);
        // Because the stored request is read during execute, it must be set before this call;
        // swapping the two steps would send whatever request the use case held before.
        courseCommentReplyUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils.timeout_exception supplies the message; the literal-first equals
                // below lets a null message fall through to the failure branch instead of
                // throwing.
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with this fixed marker string triggers relogin; all other
                // messages go to CourseCommentReplyFailed.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    courseCommentReplyView.relogin();
                } else {
                    courseCommentReplyView.CourseCommentReplyFailed(error);
                }
                courseCommentReplyView.hideProgress();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response reaches the view before the indicator is hidden.
                courseCommentReplyView.CourseCommentReplySuccess(baseResponse);
                courseCommentReplyView.hideProgress();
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
