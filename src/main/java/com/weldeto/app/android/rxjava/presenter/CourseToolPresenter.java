/*
 * Runs one course-tool request through a CourseToolUseCase and reports the outcome to a
 * CourseToolView. course_tool stores the course and section ids on the use case and then executes
 * it with an anonymous Observer whose callbacks forward results to the view. The view must be
 * attached with setCourseToolView before a result arrives, because every callback uses it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CourseToolUseCase;
import com.weldeto.app.android.rxjava.view.CourseToolView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CourseToolPresenter implements presenter {

    /**
     * Field initializers run top to bottom, so these three fields must stay above the use-case
     * field; if they were moved below it, the use case would be built with null arguments.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final CourseToolUseCase courseToolUseCase = new CourseToolUseCase(repository,threadExecutor, postExecutionThread);

    private CourseToolView courseToolView;

    public void setCourseToolView(CourseToolView courseToolView) {
        this.courseToolView = courseToolView;
    }

    /**
     * flag is final so the anonymous Observer can capture it. It is not sent with the request; it
     * only comes back unchanged in CourseToolSuccess.
     */
    public void course_tool(String courseId,String sectionId,final boolean flag){
        // The ids are put on the shared use-case instance first, and execute is then called on
        // that same instance.
        courseToolUseCase.setCourseId(courseId,sectionId);
        courseToolUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                courseToolView.CourseToolSuccess(baseResponse,flag);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The Throwable is reduced to a message string. If it equals the marker string
                // below, the view is asked to relogin instead of receiving CourseToolFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    courseToolView.relogin();
                }else {
                    courseToolView.CourseToolFailed(error);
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
