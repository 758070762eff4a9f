/*
 * Loads the contents list of a course through a use case and passes the response to a view. The
 * caller gives only a course id, which is stored on the use case before execute subscribes the
 * observer. No progress indicator is shown or hidden here. setCourseContentsView must be called
 * first, since both callbacks use the view field. The use case is built once from the repository,
 * job executor and UI thread singletons.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ContentsListUseCase;
import com.weldeto.app.android.rxjava.view.CourseContentsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * course_contents 课程目录
 */
public class CourseContentsPresenter implements presenter {
    private CourseContentsView courseContentsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * A ContentsListUseCase is created after its three dependencies, since field initializers run
     * in textual order and an earlier position would pass nulls.
     */
    private final ContentsListUseCase contentsListUseCase = new ContentsListUseCase(repository, threadExecutor, postExecutionThread);

    public void setCourseContentsView(CourseContentsView courseContentsView){
        this.courseContentsView = courseContentsView;
    }

    /**
     * The id is set on the use case before execute because execute builds its request from
     * whatever id the use case holds; the last id set is the one used.
     */
    public void get_course_contents(String course_id){
        contentsListUseCase.setCourseId(course_id);
        contentsListUseCase.execute(new Observer<CourseContentsResponse>() {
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
                // relogin; any other message, including null, goes to CourseContentsFailed, and
                // the literal-first equals cannot throw.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    courseContentsView.relogin();
                } else {
                    courseContentsView.CourseContentsFailed(error);
                }
            }

            @Override
            public void onNext(CourseContentsResponse baseResponse) {
                // The parameter is a CourseContentsResponse despite its name and reaches the view
                // unchanged.
                courseContentsView.CourseContentsSuccess(baseResponse);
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
     * Left empty: the presenter keeps no subscription or other resource to release.
     */
    @Override
    public void onDestroy() {

    }
}
