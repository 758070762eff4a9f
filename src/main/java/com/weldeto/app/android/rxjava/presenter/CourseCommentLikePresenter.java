/*
 * Sends a like for a course comment and reports the result to a view, returning the comment id and
 * list position the caller supplied. No progress indicator is shown. setCourseCommentLikeView must
 * be called before course_comment_like, since both callbacks use the view field. The use case is
 * built once from the repository, job executor and UI thread singletons and holds the request set
 * just before each execute, while the id and position travel with the observer.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CourseCommentLikeUseCase;
import com.weldeto.app.android.rxjava.view.CourseCommentLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * course_comment_like 课程评论点赞
 */
public class CourseCommentLikePresenter implements presenter {
    private CourseCommentLikeView courseCommentLikeView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Field initializers run in textual order, so the repository and executors above are assigned
     * before this use case is constructed with them.
     */
    private final CourseCommentLikeUseCase courseCommentLikeUseCase = new CourseCommentLikeUseCase(repository, threadExecutor, postExecutionThread);

    public void setCourseCommentLikeView(CourseCommentLikeView courseCommentLikeView){
        this.courseCommentLikeView = courseCommentLikeView;
    }

    /**
     * id and position are final so the anonymous observer can capture them; each call keeps its
     * own pair, so likes on comment "a" at row 1 and comment "b" at row 4 come back as ("a", 1)
     * and ("b", 4).
     */
    public void course_comment_like(CourseCommentLikeRequest courseCommentLikeRequest, final String id, final int position){
        courseCommentLikeUseCase.setCourseCommentLikeRequest(courseCommentLikeRequest);
        courseCommentLikeUseCase.execute(new Observer<CourseCommentLikeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with the fixed marker string from ErrorUtils leads to
                // relogin; a null or any other message goes to CourseCommentLikeFailed without
                // throwing.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    courseCommentLikeView.relogin();
                } else {
                    courseCommentLikeView.CourseCommentLikeFailed(error);
                }
            }

            @Override
            public void onNext(CourseCommentLikeResponse courseCommentLikeResponse) {
                // The captured id and position are passed back with the response so the view can
                // update the liked comment in its list.
                courseCommentLikeView.CourseCommentLikeSuccess(courseCommentLikeResponse, id, position);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
    }

    /**
     * Left empty: the presenter holds no subscription or other state that needs releasing.
     */
    @Override
    public void onDestroy() {

    }
}
