/*
 * Loads more coach courses through a CoachCourseMoreUseCase and passes the CoachCourseMoreResponse
 * to a CoachCourseMoreView along with the caller's type value. The constructor builds the use case
 * from getInstance instances. setCoachCourseMoreView must come before coach_course_more, because
 * the callbacks read the view field. The load call stores the request and starts the use case,
 * then forwards either the response with the echoed type or a relogin or failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachCourseMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachCourseMoreUseCase;
import com.weldeto.app.android.rxjava.view.CoachCourseMoreView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachCourseMorePresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachCourseMoreUseCase coachCourseMoreUseCase;
    private CoachCourseMoreView coachCourseMoreView;

    public CoachCourseMorePresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();

        coachCourseMoreUseCase = new CoachCourseMoreUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setCoachCourseMoreView(CoachCourseMoreView coachCourseMoreView) {

        this.coachCourseMoreView = coachCourseMoreView;
    }

    /**
     * type is final so the observer can capture it. It is not passed to the use case, only echoed:
     * a call with type 1 reaches CoachCourseMoreSuccess with 1.
     */
    public void coach_course_more(CoachCourseMoreRequest coachCourseMoreRequest, final int type) {
        // The request must be set before execute, because the same use case instance serves every
        // call.
        coachCourseMoreUseCase.setCoachCourseMoreRequest(coachCourseMoreRequest);
        coachCourseMoreUseCase.execute(new Observer<CoachCourseMoreResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // A message matching the literal sends the view to relogin. Otherwise
                // CoachCourseMoreFailed receives the message, which may be null.
                String s = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(s)) {
                    coachCourseMoreView.relogin();
                } else {
                    coachCourseMoreView.CoachCourseMoreFailed(s);
                }

            }

            @Override
            public void onNext(CoachCourseMoreResponse coachCourseMoreResponse) {

                // No progress calls happen in this class; the view only gets the result and the
                // echoed type.
                coachCourseMoreView.CoachCourseMoreSuccess(coachCourseMoreResponse, type);
            }
        });
    }

    @Override
    public void onStart() {

    }

    /**
     * Empty, so the view reference stays set after destroy.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
