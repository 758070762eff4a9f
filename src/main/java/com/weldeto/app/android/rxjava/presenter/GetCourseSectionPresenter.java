/*
 * Requests one section of a course and returns it to a view together with the caller's context.
 * get_course_section passes the course and section ids to a use case and subscribes an RxJava
 * Observer. No progress indicator is used in this class. The observer keeps the group item, child
 * item, play flag and duration from the call and hands them back with the response. On an error it
 * maps the throwable to a message for relogin or the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.bean.VideoChildBean;
import com.weldeto.app.android.bean.VideoGroupBean;
import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetCourseSectionResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCourseSectionUseCase;
import com.weldeto.app.android.rxjava.view.GetCourseSectionView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetCourseSectionPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created once from the fields above, which are initialized earlier in declaration order. Each
     * call to get_course_section goes through this same instance.
     */
    private final GetCourseSectionUseCase getCourseSectionUseCase = new GetCourseSectionUseCase(repository, threadExecutor, postExecutionThread);
    private GetCourseSectionView getCourseSectionView;

    public void setGetCourseSectionView(GetCourseSectionView view) {
        this.getCourseSectionView = view;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Every parameter is captured by the anonymous observer, so none may be reassigned in this
     * method. The view must be set beforehand, or the first callback throws NullPointerException.
     */
    public void get_course_section(VideoGroupBean groupItem, VideoChildBean childItem, String course_id, String section_id,boolean isPlay,double video_duration) {
        // Both ids go to the use case before execute. The same ids are echoed back to the view on
        // success.
        getCourseSectionUseCase.setCourseId(course_id,section_id);
        getCourseSectionUseCase.execute(new Observer<GetCourseSectionResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetCourseSectionResponse baseResponse) {
                // The cast truncates toward zero, so a duration of 125.9 arrives as 125. NaN
                // becomes 0, and values beyond int range clamp to Integer.MIN_VALUE or
                // Integer.MAX_VALUE.
                getCourseSectionView.GetCourseSectionSuccess(groupItem,childItem,baseResponse,isPlay, (int) video_duration,course_id,section_id);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A null message cannot throw here, because equals is called on the literal. It
                // simply takes the failure branch.
                if ("未登录".equals(error)) {
                    getCourseSectionView.relogin();
                } else {
                    getCourseSectionView.GetCourseSectionFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
