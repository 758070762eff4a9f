/*
 * Fetches course material for a course and section through a use case and reports the result to a
 * view, echoing back a flag chosen by the caller. No progress indicator is used in this flow.
 * setCourseMaterialView must run before course_material, because both callbacks dereference the
 * view field. The use case is created once from the repository, job executor and UI thread
 * singletons, and each call sets both ids on it before execute.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CourseMaterialUseCase;
import com.weldeto.app.android.rxjava.view.CourseMaterialView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * course_material 获取课程资料
 */
public class CourseMaterialPresenter implements presenter {
    private CourseMaterialView courseMaterialView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the fields it depends on, since Java runs field initializers in declaration
     * order and an earlier position would supply nulls.
     */
    private final CourseMaterialUseCase courseMaterialUseCase = new CourseMaterialUseCase(repository, threadExecutor, postExecutionThread);

    public void setCourseMaterialView(CourseMaterialView courseMaterialView){
        this.courseMaterialView = courseMaterialView;
    }

    /**
     * flag is final so the anonymous observer can capture it; the value is not sent with the
     * request, only returned with the result, so a call made with true reports success with true.
     */
    public void course_material(String courseId, String sectionId, final boolean flag){
        // Both ids are stored in one call before execute, which reads them when it builds the
        // request.
        courseMaterialUseCase.setCourseId(courseId, sectionId);
        courseMaterialUseCase.execute(new Observer<BaseResponse>() {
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
                // An exact match with the fixed marker string returned by ErrorUtils selects
                // relogin; a null or any other message goes to CourseMaterialFailed, and the
                // literal-first equals keeps null from throwing.
                if ("\u672a\u767b\u5f55".equals(error)) {
                    courseMaterialView.relogin();
                } else {
                    courseMaterialView.CourseMaterialFailed(error);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The captured flag is returned with the response so the view can choose how to
                // handle this particular result.
                courseMaterialView.CourseMaterialSuccess(baseResponse, flag);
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
